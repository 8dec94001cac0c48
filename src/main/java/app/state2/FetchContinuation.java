/*
 * Suspension frame for StateMachine.fetchConfig that keeps a StateMachine and an l0_2 local in L$0
 * and L$1 between resumes.
 */
package app.state2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.camera.core.impl.l0_2;

public final class FetchContinuation extends ContinuationImpl {
    public StateMachine L$0;
    public l0_2 L$1;
    public Object result;
    public int label;
    public final StateMachine receiver;

    public FetchContinuation(StateMachine receiver, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so fetchConfig takes its state from this frame rather than
        // from the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.fetchConfig(null, this);
    }
}
