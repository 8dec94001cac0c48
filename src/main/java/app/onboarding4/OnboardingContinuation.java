/*
 * Resumable frame for OnboardingViewModel.sendConfiguration; it keeps the view model, onboarding
 * device, BLE device and last result in fields between re-entries.
 */
package app.onboarding4;

import com.philips.cl.daconnect.device_management.model.OnboardingDevice;
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OnboardingContinuation extends ContinuationImpl {
    public final OnboardingViewModel owner;
    public OnboardingViewModel manager;
    public OnboardingDevice device;
    public UiBleDevice bleDevice;
    public Object result;
    public int label;

    public OnboardingContinuation(OnboardingViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the sign bit of label, then re-enters sendConfiguration with null arguments and
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendConfiguration(null, null, this);
    }
}
