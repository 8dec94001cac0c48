/*
 * Keeps the suspended state of a call to ViewBindingProperty.loadTarget so that it can resume,
 * with one ConfigHolder slot saved across the suspension.
 */
package app.reminder;

import app.config.ConfigHolder;
import app.onboarding.ViewBindingProperty;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReminderStepContinuation extends ContinuationImpl {

    public ConfigHolder L$0;
    public Object result;
    public int label;
    public final /* synthetic */ ViewBindingProperty this$0;

    public ReminderStepContinuation(ViewBindingProperty viewBindingProperty, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = viewBindingProperty;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label signals a resumed call under the Kotlin coroutine convention,
        // letting loadTarget continue with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadTarget(null, this);
    }
}
