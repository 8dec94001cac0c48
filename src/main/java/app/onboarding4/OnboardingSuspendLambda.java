/*
 * Coroutine body that starts onboarding for one BLE device. create binds the captured view model
 * and device to a new continuation, invoke builds such a copy and runs it at once, and
 * invokeSuspend makes the single call.
 */
package app.onboarding4;

import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OnboardingSuspendLambda extends SuspendLambda implements Function2 {
    public final OnboardingViewModel manager;
    public final UiBleDevice device;

    public OnboardingSuspendLambda(OnboardingViewModel manager, UiBleDevice device, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.manager = manager;
        this.device = device;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        OnboardingViewModel manager = this.manager;
        UiBleDevice device = this.device;
        // The scope argument is not kept; only manager and device carry over to the new instance.
        OnboardingSuspendLambda onboardingSuspendLambda = new OnboardingSuspendLambda(
                manager, device, continuation);
        return onboardingSuspendLambda;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        OnboardingSuspendLambda onboardingSuspendLambda =
                (OnboardingSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        onboardingSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        oo.a_2.A(result);
        // The body has no suspension point: startOnboarding is a plain call, so it completes in
        // one step and returns Unit.
        this.manager.startOnboarding(this.device);
        return Unit.INSTANCE;
    }
}
