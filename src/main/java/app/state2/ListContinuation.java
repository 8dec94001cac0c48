/*
 * Suspension frame for l0_2.i that keeps two locals across resumes and re-enters i on the stored
 * receiver.
 */
package app.state2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.camera.core.impl.l0_2;

public final class ListContinuation extends ContinuationImpl {
    public l0_2 L$0;
    public StateMachine L$1;
    public Object result;
    public int label;
    public final l0_2 receiver;

    public ListContinuation(l0_2 l02, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = l02;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging the sign bit lets i recognise this frame on re-entry, so the null first
        // argument carries no state.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.i(null, this);
    }
}
