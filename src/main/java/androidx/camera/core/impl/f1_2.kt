/*
 * Runs one of sixteen deferred actions chosen by c, each working on up to three captured arguments
 * d, e and f that the branch casts to the types it expects. The branches forward HTTP and config
 * results, choose between two runnables by a flag read at run time, update player queue analytics,
 * attach a preview surface request, start an emoji font load on a given executor, register
 * camera-info listeners and drop finished request futures. Branches share no state; each touches
 * only what is reachable from its own arguments, and a wrong argument type fails with
 * ClassCastException.
 */
package androidx.camera.core.impl

import account.AccountSettingsIntents
import analytics.QueueTracker
import android.util.ArrayMap
import android.util.Log
import android.util.Pair
import android.util.Size
import android.view.AttachedSurfaceControl
import android.view.SurfaceControl
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.window.SurfaceSyncGroup
import app.compose.input.StateHolder
import app.net.http.ApiService
import app.suspend.BrewRecipeRepository
import camera.CameraInfoHolder
import camera.CaptureRequestListener
import checks.Checks
import com.google.android.gms.common.util.BiConsumer
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import emoji.FontLoader
import emoji.LoadCallback
import fonts.FontProviders
import http.HttpCall
import http.HttpCallback
import http.HttpResponse
import imaging.SurfaceRequestHandle
import loading.FontConfig
import locale.LocalePreferences
import player.EventForwarder
import player.PlayerImpl
import player.QueueUpdateTask
import preview.SurfaceViewController
import requests.RequestTracker
import scheduling.RunState
import source.LoadData
import source.PeriodId
import state.StateResult
import state.StateToggle
import support.Logs
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/**
 * c selects the branch and d, e and f are its arguments; some branches accept null for e or f,
 * while others cast them as non-null and fail on null.
 */
class f1_2(
    @JvmField val d: Any?,
    @JvmField val c: Int,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
) : Runnable {
    override fun run() {
        when (c) {
            0 -> {
                val owner = (d as StateHolder).value as androidx.lifecycle.l0_2
                val g1 = e as g1_2?
                if (g1 != null) {
                    // i is called with e only when e is non-null, while owner.f always receives f
                    // as it is, null included.
                    owner.i(g1)
                }
                owner.f(f as g1_2?)
            }

            1 -> {
                val layout = d as ViewGroup
                val animation = f as androidx.fragment.app.d_2
                // The view transition is ended before the manager is handed the animation.
                layout.endViewTransition(e as View?)
                val manager = animation.c.a
                manager.c(animation)
            }

            2 -> {
                val container = f as androidx.fragment.app.o_2
                val fragment1 = (d as androidx.fragment.app.k2_2).c
                val fragment2 = (e as androidx.fragment.app.k2_2).c
                val transaction = androidx.fragment.app.y1_2.a
                if (container.o) {
                    fragment2.getEnterTransitionCallback()
                } else {
                    fragment1.getEnterTransitionCallback()
                }
            }

            3 -> {
                val service = d as ApiService
                val surfaceView = e as SurfaceView
                val endQuery = f as f0_2
                val rootSurfaceControl: AttachedSurfaceControl? = surfaceView.rootSurfaceControl
                // With no root surface control the whole branch is skipped, so endQuery does not
                // run either.
                if (rootSurfaceControl != null) {
                    val surfaceSyncGroup: SurfaceSyncGroup = androidx.media3.ui.b0_2.f()
                    service.syncGroup = surfaceSyncGroup
                    val added = surfaceSyncGroup.add(
                        rootSurfaceControl,
                        com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2(
                            2
                        )
                    )
                    // checkCondition fails if the root could not be added to the new sync group,
                    // so endQuery runs only after a successful add.
                    Checks.checkCondition(added)
                    endQuery.run()
                    val transaction = SurfaceControl.Transaction()
                    androidx.core.view.f_2.s(rootSurfaceControl, transaction)
                }
            }

            4 -> {
                val handler = d as BiConsumer<*, *>?
                val text = e as String?
                val container = f as ConfigContainer?
                ConfigGetParameterHandler.a(
                    handler,
                    text,
                    container
                )
            }

            5 -> {
                // Responses and failures share one stored callback, cast to HttpCallback on each
                // call.
                val callHandler = d as LocalePreferences
                val call = e as HttpCall
                val response = f as HttpResponse
                (callHandler.callback as HttpCallback).onResponse(call, response)
            }

            6 -> {
                val callHandler = d as LocalePreferences
                val call = e as HttpCall
                val exception = f as IOException
                (callHandler.callback as HttpCallback).onFailure(call, exception)
            }

            7 -> {
                val toggle = d as StateToggle
                // The flag is read when this runs, not when it is built, so e or f is picked by
                // the toggle's state at that moment.
                if (toggle.enabled) {
                    (e as Runnable).run()
                } else {
                    (f as Runnable).run()
                }
            }

            8 -> {
                val caller = d as BrewRecipeRepository
                val result = e as StateResult?
                val entry = f as Map.Entry<*, *>?
                caller.applyEntry(result, entry)
            }

            9 -> {
                val runState = d as RunState
                // As with the toggle branch, active is read at run time to pick e or f.
                if (runState.active) {
                    (e as Runnable).run()
                } else {
                    (f as Runnable).run()
                }
            }

            10 -> {
                val task = d as QueueUpdateTask
                val builder = e as ImmutableList.Builder<*>

                val list = builder.build()
                val collector = task.analytics
                // player!! throws if the collector has no player yet.
                val player = collector.player!!
                val tracker = collector.queueTracker
                tracker.queue = ImmutableList.copyOf(list)
                // An empty list still replaces the queue but leaves playingPeriod and
                // readingPeriod as they were; for a list [A, B], playingPeriod becomes A and
                // readingPeriod becomes f.
                if (!list.isEmpty()) {
                    tracker.playingPeriod = list[0] as PeriodId
                    tracker.readingPeriod = f as PeriodId
                }
                // currentPeriod is looked up only when unset, so an existing value survives later
                // queue updates.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = QueueTracker.findCurrentPeriod(
                        player,
                        tracker.queue,
                        tracker.playingPeriod,
                        tracker.period
                    )
                }
                // The tracker is updated from the player's current timeline only after all the
                // fields above are set.
                tracker.update((player as PlayerImpl).currentTimeline())
            }

            11 -> {
                val component = d as EventForwarder
                val collector = component.owner.analytics
                // The pair carries a possibly null Int and PeriodId, which go to onLoadEvent along
                // with the load data.
                val periodPair = e as Pair<*, *>
                val loadData = f as LoadData?
                collector.onLoadEvent(
                    periodPair.first as Int?,
                    periodPair.second as PeriodId?,
                    loadData
                )
            }

            12 -> {
                val implementation = (d as SurfaceViewController).surfaceCallback
                // surfaceInvalidated is read only after reset has run.
                implementation.reset()
                val invalidated = implementation.surfaceInvalidated
                val request = e as SurfaceRequestHandle
                // An invalidated surface declines the new request and completes its completer with
                // null, and the flag is cleared so only this one request is declined.
                if (invalidated) {
                    implementation.surfaceInvalidated = false
                    request.decline()
                    val completer = request.completer
                    completer.a(null)
                } else {
                    // Otherwise the request, listener and target size are stored and surfaceReady
                    // is cleared before tryToComplete is attempted.
                    implementation.surfaceRequest = request
                    implementation.listener = f as u0_2?
                    val resolution: Size = request.resolution
                    implementation.targetSize = resolution
                    implementation.surfaceReady = false
                    // When completion is not yet possible, the SurfaceView's holder is given a
                    // fixed size equal to the requested resolution, say 1920 by 1080, and
                    // completion waits for the new surface.
                    if (!implementation.tryToComplete()) {
                        Logs.debug(
                            "SurfaceViewImpl",
                            "Wait for new Surface creation."
                        )
                        val sv = implementation.owner.surfaceView
                        sv.holder.setFixedSize(
                            resolution.width,
                            resolution.height
                        )
                    }
                }
            }

            13 -> {
                val helper = d as FontConfig
                val su = e as AccountSettingsIntents
                val executor = f as ThreadPoolExecutor
                try {
                    // A null provider result is thrown as RuntimeException so it goes through the
                    // same catch as any other setup failure.
                    val meta = FontProviders.create(helper.context)
                    if (meta != null) {
                        val wrapper = meta.loader as FontLoader
                        synchronized(wrapper.lock) {
                            // The executor is stored under the loader's lock before loading
                            // starts, and the same executor is passed to the callback.
                            wrapper.executor = executor
                        }
                        val request = LoadCallback(su, executor)
                        meta.loader.load(request)
                    } else {
                        throw RuntimeException(
                            "EmojiCompat font provider not available on this device."
                        )
                    }
                } catch (error: Throwable) {
                    // On any failure the callback is told and the executor is shut down, so it
                    // does not stay alive after a failed setup.
                    su.onFailed(error)
                    executor.shutdown()
                }
            }

            14 -> {
                val helper = (d as CameraInfoHolder).callbacks
                val executor = e as Executor?
                val listener = f as l_2?
                val listeners = helper.listeners as HashSet<l_2?>
                // A repeated listener is not added twice to the set, but its map entry is replaced
                // with the new executor; both collections accept a null listener.
                listeners.add(listener)
                val executors = helper.executors as ArrayMap<l_2?, Executor?>
                executors.put(listener, executor)
            }

            else -> {
                val requestLogger = d as RequestTracker
                val request = e as CaptureRequestListener?
                val future = f as ListenableFuture<*>?
                val logTag = "RequestMonitor"
                val operation = "RequestListener $request done"
                // The debug line joins the request and the tracker, as "RequestListener <request>
                // done <tracker>" under the RequestMonitor tag.
                Log.d(logTag, "$operation $requestLogger")
                // The finished future is removed from the tracker's pending collection after the
                // log line.
                requestLogger.pending.remove(future)
            }
        }
    }
}
