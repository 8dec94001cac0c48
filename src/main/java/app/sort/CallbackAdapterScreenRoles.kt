/*
 * Turns an observed event into a navigation step for one of two fragments. Kind 1 leaves the
 * flow-done screen for home, and every other kind opens the link carried by an OpenLinkEvent. The
 * class holds no state beyond target and kind, both fixed at construction. Each invoke therefore
 * casts target to the fragment type its kind expects, and a mismatched pair fails at that cast
 * with a ClassCastException instead of being ignored.
 */
package app.sort

import accessibility.CommandArguments
import accessibility.ViewCommand
import android.content.Intent
import android.graphics.Canvas
import android.view.View
import androidx.camera.core.impl.b1_2
import androidx.camera.core.impl.c1_2
import capture.ImageReaderTracker
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.taltevio.jde.samba.data.remote.config.`FirebaseRemoteConfig$startAutomaticUpdates$1`
import com.taltevio.jde.samba.data.remote.config.RemoteConfigAction
import com.taltevio.jde.samba.ui.screens.intro.IntroFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.done.RenrovexFlowDoneFragment
import com.taltevio.jde.samba.ui.screens.welcome.WelcomeActivity
import consumers.ValueConsumer
import events.EventObserver
import items.CollectedItem
import landing.LandingIntents
import links.LinkFragment
import links.OpenLinkEvent
import logging.Logger
import media.CandidateGroup
import navigation.IntentFactory
import intro.IntroCancelled
import intro.IntroEvent
import intro.IntroFinished
import registry.ListenerRegistry
import results.PermissionResultListener
import state.ValueHolder
import threads.ThreadChecks
import java.util.concurrent.CountDownLatch

/**
 * The screen roles of CallbackAdapter's `invoke` (kind 1: the renrovex done screen; else: a link screen), set
 * aside outside the build: they rejoin its `when` in CallbackAdapter.kt when their fragments join.
 */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : EventObserver<Any?> {

    /**
     * The kind 1 branch never reads the event. Only the other branch reads it, and there a null
     * event or any type other than OpenLinkEvent fails the cast.
     */
    override fun invoke(event: Any?) {
        when (kind) {
            // Kind 1 expects target to be a RenrovexFlowDoneFragment. Any other kind expects
            // target to be a LinkFragment.
            1 -> {
                val fragment = target as RenrovexFlowDoneFragment
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so the event must arrive while the fragment is still added.
                val context = fragment.requireContext()
                // The home screen is started before this activity finishes, so the activity does
                // not stay behind it.
                fragment.startActivity(IntentFactory.homeIntent(context))
                // requireActivity throws in the same way once the fragment is detached, and it
                // runs only after startActivity has returned.
                fragment.requireActivity().finish()
            }
            else -> {
                val linkEvent = event as OpenLinkEvent
                // As in kind 1, the context comes from the fragment itself, so a link event
                // delivered after the fragment detaches throws here.
                val context = (target as LinkFragment).requireContext()
                // Only the event's target field is forwarded, and openLink receives it together
                // with the fragment's context.
                IntentFactory.openLink(context, linkEvent.target)
            }
        }
    }
}
