package app.reminder2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for ReminderRepository.getReminderState, holding two untyped locals across
 * suspension.
 */
public final class ReminderLoadContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final ReminderRepository receiver;

    public ReminderLoadContinuation(ReminderRepository receiver, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells getReminderState to reuse this frame on resume.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.getReminderState(null, this);
    }
}
