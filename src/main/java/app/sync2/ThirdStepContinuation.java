package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for login2, which keeps one untyped local in L$0.
 */
public final class ThirdStepContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final SyncRepository receiver;

    public ThirdStepContinuation(SyncRepository receiver, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells login2 to resume from label, not from the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.login2(null, this);
    }
}
