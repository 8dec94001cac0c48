/*
 * Resumable frame for OnboardingViewModel.handleProvisioningStatus; its fields keep the view
 * model, onboarding device, stage, BLE device and last result across re-entries.
 */
package app.onboarding4;

import com.philips.cl.daconnect.device_management.model.OnboardingDevice;
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProvisioningContinuation extends ContinuationImpl {
    public final OnboardingViewModel owner;
    public OnboardingViewModel manager;
    public OnboardingDevice device;
    public int stage;
    public UiBleDevice bleDevice;
    public Object result;
    public int label;

    public ProvisioningContinuation(OnboardingViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the sign bit of label, then re-enters handleProvisioningStatus with null arguments
        // and this frame as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleProvisioningStatus(null, null, this);
    }
}
