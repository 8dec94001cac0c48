/*
 * Routes library callbacks through one object. Each interface method casts [target] to the
 * receiver it expects and passes it, with the callback's argument, to a static helper of that
 * receiver's class. Where one interface serves several receivers, [kind] picks the helper. The
 * object holds only these two values, so a kind paired with a target of another type fails with
 * ClassCastException the first time the callback fires. Methods that do not switch on kind ignore
 * it.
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
 * Callback shared by many listener interfaces; [kind] selects the behaviour and [target] is its receiver.
 * The library roles of CallbackAdapter (Firebase, Crashlytics, datatransport, CameraX, Material and Play
 * services internals), set aside outside the build: the libraries' own classes serve them. The app screens'
 * kinds of `invoke` stand in CallbackAdapter.kt and CallbackAdapterScreenRoles.kt.
 */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) :
    CandidateFactory, EventObserver<Any?>, PermissionResultListener<Any?>, b1_2, ValueConsumer<Any?>,
    SynchronizationGuard.CriticalSection<Any?>, ViewCommand, CanvasCompat.CanvasOperation,
    Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>,
    Transformer<Any?, Any?>, OnCompleteListener<Any?>, OnSuccessListener<Any?> {

    /**
     * Stores the observer lambda as target with kind 26. No method below has a branch for 26, so
     * any kind-switched method on such an object falls to its else branch.
     */
    constructor(observer: (Any?, Any?) -> Unit) : this(observer, 26)

    /**
     * The fetch response held in target and the config container passed in as result go to
     * ConfigFetchHandler.b, which returns the next task in the chain. Kind is not read here.
     */
    override fun then(result: Any?): Task<Any?> {
        return ConfigFetchHandler.b(
            target as ConfigFetchHandler.FetchResponse,
            result as ConfigContainer
        ) as Task<Any?>
    }

    /**
     * Picks the helper by kind: 16 through 19 each cast target to a different receiver, and every
     * other kind treats target as a Task. For example, kind 17 with a CountDownLatch target passes
     * the latch and the finished task to Utils.a.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            16 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            17 -> Utils.a(target as CountDownLatch, task)
            18 -> CrashlyticsWorker.d(target as Runnable, task)
            19 -> CrashlyticsWorker.e(target as SuccessContinuation<Any?, Any?>, task)
            else -> FirebaseRemoteConfig.d(target as Task<Any?>, task)
        }
    }

    /**
     * Looks up the holder's value on each call, not at construction. A function stored in the
     * holder later still receives the results that arrive after it is stored; that value must be a
     * one-argument function.
     */
    override fun onResult(result: Any?) {
        ((target as ValueHolder<*>).value as (Any?) -> Unit).invoke(result)
    }

    /**
     * Adds each item to the shared ImmutableList.Builder, so the list holds items in the order the
     * consumer receives them; an item that is not a CollectedItem fails the cast.
     */
    override fun accept(item: Any?) {
        (target as ImmutableList.Builder<Any?>).add(item as CollectedItem)
    }

    override fun apply(input: Any?): Any? {
        return EventGDTLogger.a(target as EventGDTLogger, input as SessionEvent)
    }

    /**
     * Builds one ScoredCandidate per position from 0 until group.count, each with its own entry of
     * supportFlags. The array must have at least count entries. For example, count 3 gives
     * candidates for positions 0, 1 and 2; an empty group gives an empty list.
     */
    override fun create(index: Int, group: CandidateGroup, supportFlags: IntArray): ImmutableList<Any?> {
        val builder = ImmutableList.builder<Any?>()
        for (position in 0 until group.count) {
            val support = supportFlags[position]
            val settings = target as CandidateSettings
            builder.add(ScoredCandidate(index, group, position, settings, support))
        }
        return builder.build()
    }

    /**
     * For kind 4, the tracker's pending count is raised under its lock before handleImage runs, so
     * the count already includes this image while it is handled. Every other kind acquires and
     * closes any image still waiting in the reader and logs a warning. An IllegalStateException
     * from the reader is swallowed, so a reader that is already closed ends the call quietly.
     */
    override fun c(imageReader: c1_2) {
        when (kind) {
            4 -> {
                val tracker = target as ImageReaderTracker
                synchronized(tracker.lock) {
                    tracker.pendingCount++
                }
                tracker.handleImage(imageReader)
            }
            else -> {
                try {
                    val image: AutoCloseable? = imageReader.b()
                    if (image != null) {
                        ThreadChecks.check()
                        Logger.warn("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $image")
                        image.close()
                    }
                } catch (e: IllegalStateException) {
                    // Ignored.
                }
            }
        }
    }

    /** Removes [target] from the registered listeners. */
    fun dispose() {
        // Under the registry's lock, Kotlin's minus builds a new collection without target, and
        // that collection replaces the field. Holders of the old collection keep seeing it
        // unchanged.
        synchronized(ListenerRegistry.lock) {
            ListenerRegistry.listeners = ListenerRegistry.listeners.minus(target)
        }
    }

    /**
     * The body run under datatransport's synchronization guard. Kinds 7, 8 and 9 pick the event
     * store cleanup, the client-metrics load and the uploader step; any other kind runs the
     * WorkInitializer helper. The helper's result is returned as the section's value.
     */
    override fun execute(): Any? {
        return when (kind) {
            7 -> (target as EventStore).cleanUp()
            8 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            9 -> Uploader.c(target as Uploader)
            else -> WorkInitializer.a(target as WorkInitializer)
        }
    }

    /**
     * Kind 14 hands the provider to the native-component proxy. Any other kind treats target as a
     * remote-config listener for RemoteConfigDeferredProxy.a.
     */
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            14 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    /**
     * Passes the no-argument lambda in target and the finished task to the app's
     * handleFetchResult.
     */
    override fun onComplete(task: Task<Any?>) {
        com.taltevio.jde.samba.data.remote.config.FirebaseRemoteConfig.handleFetchResult(target as () -> Unit, task)
    }

    override fun onSuccess(result: Any?) {
        `FirebaseRemoteConfig$startAutomaticUpdates$1`.handleUpdate(target as RemoteConfigAction, result)
    }

    /**
     * The helper's boolean is returned as the command's result; the arguments are not used.
     */
    override fun perform(view: View, arguments: CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view)
    }

    /**
     * Kind 12 draws through MaskableFrameLayout's helper; every other kind draws through
     * NavigationView's.
     */
    override fun run(canvas: Canvas) {
        when (kind) {
            12 -> MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
            else -> NavigationView.a(target as NavigationView, canvas)
        }
    }
}
