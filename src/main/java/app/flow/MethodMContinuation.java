/*
 * Continuation frame for ContinuationHost.handleMethodM. On resume, invokeSuspend saves the value,
 * marks flags, and calls handleMethodM again with this frame.
 */
package app.flow;

import coroutines.Continuation2;

import state.MethodMState;

public final class MethodMContinuation extends Continuation2 {
    public MethodMState state;
    public Object value;
    public int flags;
    public final ContinuationHost owner;

    public MethodMContinuation(ContinuationHost host, Continuation2 completion) {
        super(completion);
        this.owner = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // OR with Integer.MIN_VALUE sets only the top bit and keeps the lower bits, so flags 1
        // becomes 0x80000001.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.handleMethodM(null, this);
    }
}
