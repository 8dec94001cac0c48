/*
 * Replays a call to HiltFragmentHelper.onboardingScreen. The constructor captures the view model,
 * the selected BLE device, six callbacks, the options lambda and a flag word. invoke passes them
 * unchanged, in the same order, together with the composer it receives. Each call rebuilds the
 * flag word from the stored flags, so repeated invocations see identical arguments.
 */
package app.onboarding4;

import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import screens.HiltFragmentHelper;

public final class DeviceOnboardingInvoker implements Function2 {
    public final OnboardingViewModel manager;
    public final UiBleDevice device;
    public final Function0 onSuccess;
    public final Function0 onFailure;
    public final Function0 onConnected;
    public final Function0 onCancel;
    public final Function0 onTimeout;
    public final Function1 onError;
    public final androidx.compose.runtime.internal.ComposableLambda options;
    /**
     * Flag word from the original call; invoke never alters the stored value, only a copy.
     */
    public final int flags;

    public DeviceOnboardingInvoker(OnboardingViewModel manager, UiBleDevice device,
                                   Function0 onSuccess, Function0 onFailure, Function0 onConnected,
                                   Function0 onCancel, Function0 onTimeout, Function1 onError,
                                   androidx.compose.runtime.internal.ComposableLambda options, int flags) {
        this.manager = manager;
        this.device = device;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onConnected = onConnected;
        this.onCancel = onCancel;
        this.onTimeout = onTimeout;
        this.onError = onError;
        this.options = options;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object context, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) context;
        ((Integer) changed).intValue();
        // Bit 0 is forced on before the Compose runtime adjusts the flags, so stored flags of 6 go
        // in as 7.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        HiltFragmentHelper.onboardingScreen(this.manager, this.device, this.onSuccess, this.onFailure,
                this.onConnected, this.onCancel, this.onTimeout, this.onError, this.options,
                composer, changedFlags);
        return Unit.INSTANCE;
    }
}
