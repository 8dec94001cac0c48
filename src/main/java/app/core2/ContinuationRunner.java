/*
 * Keeps the result and label of a suspended DeviceCommandHandler.encodeBrewRequest call for the
 * handler given at construction.
 */
package app.core2;

import app.brew2.DeviceCommandHandler;

// Continuation state for a suspended DeviceCommandHandler.encodeBrewRequest call.
public final class ContinuationRunner extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public int label;

    public final DeviceCommandHandler this$0;

    public ContinuationRunner(DeviceCommandHandler deviceCommandHandler, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = deviceCommandHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters encodeBrewRequest with this object as its
        // continuation and null as its first argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.encodeBrewRequest(null, this);
    }
}
