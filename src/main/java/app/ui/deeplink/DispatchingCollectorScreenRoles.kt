package app.ui.deeplink

import analytics.event.Metadata2
import app.core.Callback
import app.core.ResultListener
import app.landing.LandingEventHandler
import app.landing.ScheduleDrinkEvent
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * DispatchingCollector's kinds 6 and 7, set aside unchanged outside the build: they hand the landing's
 * events to LandingEventHandler, which is not written yet; they rejoin DispatchingCollector.kt's `emit` and
 * `getFunctionDelegate` when it is.
 */
class DispatchingCollectorScreenRoles(private val target: Any, private val kind: Int) {
    suspend fun emit(value: Any?) {
        when (kind) {
            6 -> (target as LandingEventHandler).invoke(value as ScheduleDrinkEvent)
            7 -> (target as LandingEventHandler).onResult(value as Metadata2)
        }
    }

    fun getFunctionDelegate(): Function<*>? = when (kind) {
        6 -> AdaptedFunctionReference(2, target, Callback::class.java, "invoke", "invoke(Ljava/lang/Object;)V", 4)
        7 -> AdaptedFunctionReference(2, target, ResultListener::class.java, "invoke", "invoke(Lcom/taltevio/jde/samba/domain/analytics/models/AnalyticsEvent;)V", 4)
        else -> null
    }
}
