/*
 * Routes each value a flow emits to one handler method chosen by kind: deep link and launcher
 * handlers, plain callback interfaces, or the loading dialog of the landing or launcher screen.
 * The job classes build one collector per flow. Target and value are cast to the types the kind
 * expects, so a mismatch throws ClassCastException during emit.
 */
package app.ui.deeplink

import analytics.event.Labeled
import analytics.event.Metadata2
import app.core.Callback
import app.core.CommandEvent
import app.core.ActionEvent
import app.core.ItemListener
import app.core.LoadingState
import app.core.ResultListener
import dialogs.FullscreenLoadingDialog
import app.launcher.LauncherEvent
import app.launcher.LauncherEventHandler
import com.taltevio.jde.samba.ui.screens.landing.LandingActivity
import com.taltevio.jde.samba.ui.screens.launcher.LauncherActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

/**
 * Forwards collected values to [target]; [kind] selects the handler method.
 * Equality and hash code follow the adapted function reference of that method.
 */
class DispatchingCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kinds 0 to 2 serve the deep link job classes: 0 passes navigation events, 1
            // analytics results, 2 user properties.
            0 -> (target as DeepLinkEventHandler).invoke(value as SpecialDrinkLoaded)
            1 -> (target as DeepLinkEventHandler).onResult(value as Metadata2)
            2 -> (target as DeepLinkEventHandler).onItem(value as Labeled)
            // The !! makes a null emission throw NullPointerException here, since Callback.invoke
            // takes a non-null value.
            3 -> (target as Callback).invoke(value!!)
            4 -> (target as ResultListener).onResult(value as Metadata2)
            5 -> (target as ItemListener).onItem(value as Labeled)
            // Kinds 8 and above drive the shared loading dialog, on LandingActivity for 8 and on
            // LauncherActivity for any other value.
            // Kinds 6 and 7 (the landing's LandingEventHandler, not written yet) stand aside in DispatchingCollectorScreenRoles.kt.
            8 -> {
                val c = target as LandingActivity; val cmd = value as LoadingState
                // dismissAllowingStateLoss returns Unit, so the tag lookup after the elvis runs
                // only when activeDialog is null, as when a dialog exists in the fragment manager
                // but not in the field; activeDialog is cleared either way, and the
                // AllowingStateLoss variant does not throw once the activity state is saved.
                when (cmd) {
                    is ActionEvent -> { c.activeDialog?.dismissAllowingStateLoss() ?: (c.supportFragmentManager.findFragmentByTag("loading") as? FullscreenLoadingDialog)?.dismissAllowingStateLoss(); c.activeDialog = null }
                    is CommandEvent -> {
                        // Both checks must come up empty before showing, so repeated
                        // CommandEvents, or a dialog the fragment manager already holds under
                        // "loading", do not stack a second dialog.
                        if (c.activeDialog == null && c.supportFragmentManager.findFragmentByTag("loading") == null) {
                            c.activeDialog = FullscreenLoadingDialog().apply { show(c.supportFragmentManager, "loading") }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            9 -> (target as LauncherEventHandler).invoke(value as LauncherEvent)
            10 -> (target as LauncherEventHandler).onItem(value as Labeled)
            else -> {
                // Same ActionEvent and CommandEvent handling as kind 8, applied to
                // LauncherActivity's own activeDialog and fragment manager.
                val c = target as LauncherActivity; val cmd = value as LoadingState
                when (cmd) {
                    is ActionEvent -> { c.activeDialog?.dismissAllowingStateLoss() ?: (c.supportFragmentManager.findFragmentByTag("loading") as? FullscreenLoadingDialog)?.dismissAllowingStateLoss(); c.activeDialog = null }
                    is CommandEvent -> {
                        if (c.activeDialog == null && c.supportFragmentManager.findFragmentByTag("loading") == null) {
                            c.activeDialog = FullscreenLoadingDialog().apply { show(c.supportFragmentManager, "loading") }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
    /**
     * Hashing must agree with equals, so both go through the same function reference.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
    /**
     * Equal when the other side is also a function-adapting collector with an equal reference;
     * kinds 0, 3 and 9 on the same target all yield Callback.invoke and so compare equal.
     */
    override fun equals(other: Any?) = other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    /**
     * Only kind 8 and the else branch name a screen method; the rest name the listener interface
     * method, whatever concrete type emit casts the target to.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> AdaptedFunctionReference(2, target, Callback::class.java, "invoke", "invoke(Ljava/lang/Object;)V", 4)
        1 -> AdaptedFunctionReference(2, target, ResultListener::class.java, "invoke", "invoke(Lcom/taltevio/jde/samba/domain/analytics/models/AnalyticsEvent;)V", 4)
        2 -> AdaptedFunctionReference(2, target, ItemListener::class.java, "invoke", "invoke(Lcom/taltevio/jde/samba/domain/analytics/models/AnalyticsUserProperty;)V", 4)

        3 -> AdaptedFunctionReference(2, target, Callback::class.java, "invoke", "invoke(Ljava/lang/Object;)V", 4)
        4 -> AdaptedFunctionReference(2, target, ResultListener::class.java, "invoke", "invoke(Lcom/taltevio/jde/samba/domain/analytics/models/AnalyticsEvent;)V", 4)
        5 -> AdaptedFunctionReference(2, target, ItemListener::class.java, "invoke", "invoke(Lcom/taltevio/jde/samba/domain/analytics/models/AnalyticsUserProperty;)V", 4)


        8 -> AdaptedFunctionReference(2, target, LandingActivity::class.java, "renderLoadingState", "renderLoadingState(Lcom/taltevio/jde/samba/ui/shared/base/LoadingState;)V", 4)
        9 -> AdaptedFunctionReference(2, target, Callback::class.java, "invoke", "invoke(Ljava/lang/Object;)V", 4)
        10 -> AdaptedFunctionReference(2, target, ItemListener::class.java, "invoke", "invoke(Lcom/taltevio/jde/samba/domain/analytics/models/AnalyticsUserProperty;)V", 4)
        else -> AdaptedFunctionReference(2, target, LauncherActivity::class.java, "renderLoadingState", "renderLoadingState(Lcom/taltevio/jde/samba/ui/shared/base/LoadingState;)V", 4)
    }
}
