/*
 * Keeps the suspended state of WifiProvisionedDeviceRepositoryImpl.provisionDevice: the owner, the
 * resumed result and the label.
 */
package app.wifi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProvisionContinuation extends ContinuationImpl {
    public WifiProvisionedDeviceRepositoryImpl owner;
    public Object result;
    public int label;
    public final WifiProvisionedDeviceRepositoryImpl outer;

    public ProvisionContinuation(WifiProvisionedDeviceRepositoryImpl outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // On each resume, sets the top bit of label and then re-enters provisionDevice with three
        // null arguments.
        label |= 0x80000000;
        return outer.provisionDevice(null, null, null, this);
    }
}
