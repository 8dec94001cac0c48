/*
 * Replays a call to ActionCellBase.deviceSetupScreen with a captured action, view model, five
 * callbacks and flag word. They are passed in constructor order plus the composer given to invoke,
 * and the result is always Unit.
 */
package app.onboarding4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import screens.ActionCellBase;

public final class DeviceSetupInvoker implements Function2 {
    public final Function0 action;
    public final OnboardingViewModel manager;
    public final Function0 onStep;
    public final Function0 onFinish;
    public final Function0 onStart;
    public final Function0 onRetry;
    public final Function1 onError;
    public final int flags;

    public DeviceSetupInvoker(Function0 action, OnboardingViewModel manager, Function0 onStep,
                              Function0 onFinish, Function0 onStart, Function0 onRetry,
                              Function1 onError, int flags) {
        this.action = action;
        this.manager = manager;
        this.onStep = onStep;
        this.onFinish = onFinish;
        this.onStart = onStart;
        this.onRetry = onRetry;
        this.onError = onError;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object context, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) context;
        ((Integer) changed).intValue();
        // The stored flags are copied with bit 0 set, so 0 becomes 1, before the runtime adjusts
        // them; the field itself never changes.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ActionCellBase.deviceSetupScreen(this.action, this.manager, this.onStep, this.onFinish, this.onStart,
                this.onRetry, this.onError, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
