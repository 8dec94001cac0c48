/*
 * Resumes a suspended DeviceControlChecker call: invokeSuspend stores the incoming result, sets
 * the sign bit of label, then re-enters block.invoke with a null first argument and this
 * continuation.
 */
package app.control;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public final DeviceControlChecker block;
    public Object result;
    public int label;

    public ResumeContinuation(DeviceControlChecker block, Continuation continuation) {
        super(continuation);
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.block.invoke(null, this);
    }
}
