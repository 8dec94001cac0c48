package app.reminder2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import preferences.PrefsHolder;

/**
 * Resume frame for incrementTimesSeen, keeping the repository and a PrefsHolder across suspension.
 */
public final class ReminderSaveContinuation extends ContinuationImpl {
    public ReminderRepository L$0;
    public PrefsHolder L$1;
    public Object result;
    public int label;
    public final ReminderRepository receiver;

    public ReminderSaveContinuation(ReminderRepository receiver, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells incrementTimesSeen to reuse this frame and ignore its null argument.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.incrementTimesSeen(null, this);
    }
}
