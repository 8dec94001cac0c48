package app.suspend2;

import binding.ViewBindingProperty;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for a suspended resolve of a view binding property; owner and result carry
 * state between suspension points.
 */
public final class SuspendCallWrapper extends ContinuationImpl {
    public ViewBindingProperty owner;
    public Object result;
    public int label;
    public final ViewBindingProperty property;

    public SuspendCallWrapper(ViewBindingProperty viewBindingProperty, ContinuationImpl continuation2) {
        super(continuation2);
        this.property = viewBindingProperty;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return ViewBindingProperty.resolve(this.property, this);
    }
}
