/*
 * Continuation frame for ContinuationHost.handleMethodQ. On resume, invokeSuspend saves the value,
 * marks flags, and calls handleMethodQ again with this frame.
 */
package app.flow;

import coroutines.Continuation2;

import state.MethodQState;

public final class MethodQContinuation extends Continuation2 {
    public Object value;
    public MethodQState state;
    public int flags;
    public final ContinuationHost owner;

    public MethodQContinuation(ContinuationHost host, Continuation2 completion) {
        super(completion);
        this.owner = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Only the sign bit is added; any bits already in flags stay set, so 3 becomes 0x80000003.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.handleMethodQ(null, this);
    }
}
