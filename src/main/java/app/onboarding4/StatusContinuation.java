/*
 * Resumable frame for OnboardingViewModel.loadProvisionConfiguration, holding the view model, BLE
 * device and last result between re-entries.
 */
package app.onboarding4;

import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice;

import errors.DeviceException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatusContinuation extends ContinuationImpl {
    public final OnboardingViewModel owner;
    public OnboardingViewModel manager;
    public UiBleDevice bleDevice;
    public Object result;
    public int label;

    public StatusContinuation(OnboardingViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws DeviceException {
        this.result = result;
        // Marks the sign bit of label, then re-enters loadProvisionConfiguration with a null
        // argument and this frame; a DeviceException from it propagates to the caller.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadProvisionConfiguration(null, this);
    }
}
