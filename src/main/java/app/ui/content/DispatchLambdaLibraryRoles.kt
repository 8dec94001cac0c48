/*
 * A one-argument function object that runs a callback chosen by kind, with target and extra as
 * that callback's captured values. invoke casts target, extra and input to the types each kind
 * expects, so a mismatch fails with ClassCastException when it is called, not when it is built.
 * Kind 3 drives the device SDK's task queue forward after a task finishes. Kinds 4 and 5 forward
 * an optional Throwable together with the captured values. Kind 10 and every other kind pass a
 * captured and an incoming RemoteControlInfo to a static SDK function.
 */
package app.ui.content

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import app.binding.PagerBinding
import app.device.ui.Finish
import app.device.ui.Message2
import app.device.ui.PlaceholderMessage
import app.intro.IntroState
import app.qrlogin.EmptyModel
import app.qrlogin.FrontdoorLoginUrlBuilder
import app.qrlogin.ScanQrCodeViewModel
import app.scan.actor.AppLogger
import app.scan.qr.CameraCloser
import app.task.DisposeHandle
import app.task.TaskCallback
import app.task.TaskLifecycleObserver
import app.ui.navigation.NavRoute
import app.ui.util.addRoute
import app.wifi.screens.AlternativeRoute
import app.wifi.screens.ComposableScreenLambda
import app.wifi.screens.ConnectRoute
import app.wifi.screens.DetailsRoute
import app.wifi.screens.FinishRoute
import app.wifi.screens.HelpRoute
import app.wifi.screens.IntroRoute
import app.wifi.screens.NavActionLambda
import app.wifi.screens.NavigateUpReference
import app.wifi.screens.OverviewRoute
import app.wifi.screens.ProgressRoute
import app.wifi.screens.ResultRoute
import app.wifi.screens.SelectionRoute
import app.wifi.screens.SetupGraphRoute
import app.wifi.screens.WifiNavComposable
import app.wifi.screens.WifiNavStateComposable
import com.google.mlkit.vision.barcode.common.Barcode
import com.taltevio.jde.samba.ui.screens.intro.IntroFragment
import com.taltevio.jde.samba.ui.screens.joinhousehold.scanqrcode.ScanQrCodeActivity
import com.philips.cl.daconnect.core.device.RemoteControlInfo
import com.philips.cl.daconnect.device_control.mqtt.DaMqttClientImpl
import com.philips.cl.daconnect.device_control.queue.TaskQueueManager
import com.philips.cl.daconnect.device_control.queue.TaskState
import com.philips.cl.daconnect.device_control.remote.DaRemoteControlClient
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.future.FutureKt
import java.util.concurrent.CompletableFuture

/**
 * The roles of DispatchLambda that are copies of other code, set aside outside the build: the device
 * SDK's own lambdas, whose Kotlin builds (3: TaskQueueManager's completed task, 10:
 * DaMqttClientImpl.observeDeviceWithLifecycle, else: DaRemoteControlClient.createQueueForInfo), and
 * kotlinx-coroutines' (4: HandlerContext, 5: the CompletableFuture bridge).
 */
/** Single-argument callbacks; [kind] selects which one runs, [target] and [extra] are its captured values. */
class DispatchLambda(val kind: Int, val target: Any?, val extra: Any?) : (Any?) -> Any? {
    /**
     * The input is read according to kind. It is ignored for 3, is a nullable Throwable for 4 and
     * 5, and is a RemoteControlInfo for 10 and the else branch. Kind 3 returns Unit, and every
     * other kind returns whatever the forwarded call returns.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            3 -> {
                val queueManager = target as TaskQueueManager
                val state = extra as TaskState
                // The finished state leaves activeQueue before tryDequeueAndExecute runs, so the
                // next task is picked from a queue that no longer holds it. Swapping these steps
                // would leave it in activeQueue during that pick.
                queueManager.activeQueue.remove(state)
                AppLogger.log("taskState completed $state")
                // The sizes are logged after the removal, so the counts already leave out the
                // completed state.
                queueManager.logQueueSizes()
                queueManager.tryDequeueAndExecute()
                return Unit
            }
            4 -> {
                val runnable = extra as androidx.camera.core.impl.q0_2
                // The cast to Throwable? accepts null, so a call with a null input forwards null.
                val th: Throwable? = (input as Throwable?)
                return HandlerContext.f(target as HandlerContext, runnable, th)
            }
            5 -> {
                val th: Throwable? = (input as Throwable?)
                // This follows the same pattern as kind 4: the captured future and Deferred come
                // first, then the optional throwable from the input.
                return FutureKt.b(target as CompletableFuture<Any?>, extra as Deferred<Any?>, th)
            }
            10 -> {
                // The captured info (extra) is passed before the incoming info (input). Swapping
                // them changes which device each argument refers to.
                return DaMqttClientImpl.observeDeviceWithLifecycle(target as DaMqttClientImpl, extra as RemoteControlInfo, input as RemoteControlInfo)
            }
            else -> {
                // Every kind other than 3, 4, 5 and 10 lands here, so any such kind needs target
                // to be a DaRemoteControlClient or the cast throws.
                return DaRemoteControlClient.createQueueForInfo(target as DaRemoteControlClient, extra as RemoteControlInfo, input as RemoteControlInfo)
            }
        }
    }
}
