/*
 * Resumable frame for OnboardingViewModel.connectToDevice; its fields keep the view model, BLE
 * device, onboarding device, stage and last result between re-entries.
 */
package app.onboarding4;

import com.philips.cl.daconnect.device_management.model.OnboardingDevice;
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceRegistrationContinuation extends ContinuationImpl {
    public final OnboardingViewModel owner;
    public OnboardingViewModel manager;
    public UiBleDevice bleDevice;
    public OnboardingDevice device;
    public int stage;
    public Object result;
    public int label;

    public DeviceRegistrationContinuation(OnboardingViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters connectToDevice with a null argument and this
        // frame as the continuation.
        this.label |= Integer.MIN_VALUE;
        return OnboardingViewModel.connectToDevice(this.owner, null, this);
    }
}
