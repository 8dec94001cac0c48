package app.suspend2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for a suspended SilentModeInteractor.isSilenced; owner and result carry
 * state between suspension points.
 */
public final class SuspendCallWrapper extends ContinuationImpl {
    public SilentModeInteractor owner;
    public Object result;
    public int label;
    public final SilentModeInteractor property;

    public SuspendCallWrapper(SilentModeInteractor viewBindingProperty, ContinuationImpl continuation2) {
        super(continuation2);
        this.property = viewBindingProperty;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.property.isSilenced(this);
    }
}
