/*
 * Keeps the suspended state of a call to ViewBindingProperty.loadModel so that it can resume,
 * saving one DeviceCommandHandler across the suspension.
 */
package app.reminder;

import app.brew2.DeviceCommandHandler;
import app.onboarding.ViewBindingProperty;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReminderFlowContinuation extends ContinuationImpl {

    public DeviceCommandHandler L$0;
    public Object result;
    public int label;
    public final /* synthetic */ ViewBindingProperty this$0;

    public ReminderFlowContinuation(ViewBindingProperty viewBindingProperty, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = viewBindingProperty;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume under the Kotlin coroutine convention; null is passed for
        // the first parameter and only this frame is carried in.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadModel(null, this);
    }
}
