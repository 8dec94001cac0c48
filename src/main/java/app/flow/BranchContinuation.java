/*
 * Continuation frame for ContinuationHost.handleBranch. On resume, invokeSuspend stores the
 * incoming value, sets the top bit of flags, and calls handleBranch again with this frame and a
 * null first argument.
 */
package app.flow;

import coroutines.Continuation2;

import state.BranchState;

public final class BranchContinuation extends Continuation2 {
    public Object value;
    public BranchState state;
    public int flags;
    public final ContinuationHost owner;

    public BranchContinuation(ContinuationHost host, Continuation2 completion) {
        super(completion);
        this.owner = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.handleBranch(null, this);
    }
}
