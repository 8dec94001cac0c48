/*
 * Runs as a coroutine body that sends one stored GaldeMexAddYourAppliance event to the UiKit
 * analytics handler, if one is set, and then finishes without suspending. invoke builds a fresh
 * instance through create with the same event and runs its body at once, so each invocation tracks
 * the event once.
 */
package app.analytics.events;

import com.philips.cl.daconnect.uikit.analytics.UiKitAnalytics;
import com.philips.cl.daconnect.uikit.ui.UiKit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AnalyticsTrackingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set once at construction and carried into every instance that create makes.
     */
    public final GaldeMexAddYourAppliance trackedEvent;

    public AnalyticsTrackingCoroutine(GaldeMexAddYourAppliance event, Continuation continuation) {
        // Arity 2 matches the Function2 shape of a scope plus a continuation.
        super(2, continuation);
        this.trackedEvent = event;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnalyticsTrackingCoroutine(this.trackedEvent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        AnalyticsTrackingCoroutine invokeSuspend = (AnalyticsTrackingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        invokeSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UiKitAnalytics uiKitAnalytics;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, so nothing is tracked in
        // that case.
        kotlin.ResultKt.throwOnFailure(obj);
        // Only tracked when the UiKit has an analytics handler
        uiKitAnalytics = UiKit.INSTANCE.getAnalytics$uikit_release();
        if (uiKitAnalytics != null) {
            uiKitAnalytics.trackEvent(this.trackedEvent);
        }
        return Unit.INSTANCE;
    }

}
