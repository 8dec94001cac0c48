/*
 * Keeps the suspended state of a call to ViewBindingProperty.loadCache so that the call can resume
 * later, with one DeviceTasks slot saved across suspension.
 */
package app.reminder;

import animation.values.DeviceTasks;
import app.onboarding.ViewBindingProperty;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReminderAckContinuation extends ContinuationImpl {

    public DeviceTasks L$0;
    public Object result;
    public int label;
    public final /* synthetic */ ViewBindingProperty this$0;

    public ReminderAckContinuation(ViewBindingProperty viewBindingProperty, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = viewBindingProperty;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumed call under the Kotlin coroutine convention, so
        // loadCache reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCache(null, this);
    }
}
