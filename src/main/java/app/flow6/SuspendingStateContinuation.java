/*
 * Keeps the state of the suspending StateLoader.load call across a suspension: the resumed value,
 * the resume label and a FlowState.
 */
package app.flow6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flowstate.FlowState;

/**
 * Continuation of the suspending call in {@link StateLoader}.
 */
public final class SuspendingStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateLoader owner;
    public FlowState stateHolder;

    public SuspendingStateContinuation(StateLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        // On resume, load is entered again with null as its first argument and this continuation
        // as its second.
        return this.owner.load(null, this);
    }
}
