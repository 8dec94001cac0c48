/*
 * Suspension frame for PhaseStepsHolder.observe, holding its resume point and last result between
 * calls.
 */
package app.cyrivik;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PhaseStepsContinuation extends ContinuationImpl {
    public PhaseStepsHolder stateHolder;
    public Object result;
    public int label;
    public final PhaseStepsHolder outer;

    public PhaseStepsContinuation(final PhaseStepsHolder outer, final ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit but keeps the low bits of label, then re-enters observe with a null
        // first argument and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.outer.observe(null, this);
    }
}
