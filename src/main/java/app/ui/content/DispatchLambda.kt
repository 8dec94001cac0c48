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

/** Single-argument callbacks; [kind] selects which one runs, [target] and [extra] are its captured values. */
class DispatchLambda(val kind: Int, val target: Any?, val extra: Any?) : (Any?) -> Any? {
    /**
     * All casts are unchecked, so a [kind] paired with the wrong [target], [extra] or input type
     * fails with ClassCastException. Any kind above 10 falls through to the last branch.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            // The IME action runs first. Then a() is called on [extra], but only when it is
            // non-null.
            0 -> {
                (target as InputFieldListeners).onImeAction?.invoke()
                val keyboardController = extra as e3.k2_2?
                if (keyboardController != null) {
                    (keyboardController as e3.n1_2).a()
                }
                return Unit
            }
            1 -> {
                // The state is written before the callback, so the listener receives the value it
                // has just stored.
                val text = input as String
                val textState = extra as MutableState<String>
                textState.value = text
                (target as InputFieldListeners).onTextChange.invoke(textState.value)
                return Unit
            }
            2 -> {
                val binding = input as PagerBinding
                val fragment = (target as IntroFragment)
                val onCreateViewPageChangeListener: ViewPager2 = binding.viewPager
                // The page callback is removed around setCurrentItem so that this jump to the
                // restored page does not reach fragmentSetup. It is registered again right after.
                onCreateViewPageChangeListener.unregisterOnPageChangeCallback(fragment.fragmentSetup)
                val introState = (extra as IntroState)
                onCreateViewPageChangeListener.setCurrentItem(introState.currentPage)
                onCreateViewPageChangeListener.registerOnPageChangeCallback(fragment.fragmentSetup)
                return Unit
            }
            3 -> {
                val queueManager = target as TaskQueueManager
                val state = extra as TaskState
                // The finished state is removed before dequeuing, so the logged sizes and the next
                // dequeue no longer count it.
                queueManager.activeQueue.remove(state)
                AppLogger.log("taskState completed $state")
                queueManager.logQueueSizes()
                queueManager.tryDequeueAndExecute()
                return Unit
            }
            4 -> {
                val runnable = extra as androidx.camera.core.impl.q0_2
                val th: Throwable? = (input as Throwable?)
                // The throwable may be null and is passed on unchanged.
                return HandlerContext.f(target as HandlerContext, runnable, th)
            }
            5 -> {
                val th: Throwable? = (input as Throwable?)
                // The throwable may be null and is passed on unchanged, together with the future
                // and the deferred.
                return FutureKt.b(target as CompletableFuture<Any?>, extra as Deferred<Any?>, th)
            }
            6 -> {
                val barcodes = input as List<Barcode>?
                (target as CameraCloser).close()
                val viewModel = (extra as ScanQrCodeActivity).viewModel.value as ScanQrCodeViewModel
                // A null list throws here. An empty list does nothing, and only the first barcode
                // is read.
                if (!barcodes!!.isEmpty()) {
                    val firstQrCode = barcodes.first().rawValue
                    if (firstQrCode != null) {
                        viewModel.onFrontdoorUrl(firstQrCode)
                    } else {
                        viewModel.emit(EmptyModel())
                    }
                }
                return Unit
            }
            7 -> {
                val event = input as Message2

                // Only these two message types are handled; any other type throws.
                when (event) {
                    is PlaceholderMessage -> Toast.makeText(target as Context, "This is a placeholder. Services not yet available!", Toast.LENGTH_LONG).show()
                    is Finish -> {
                        val deviceId = event.deviceId
                        (extra as (String) -> Unit).invoke(deviceId)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }

                return Unit
            }
            8 -> {
                // The returned handle keeps both the owner and the observer.
                val observer = TaskLifecycleObserver(extra as TaskCallback, 4)
                val owner = target as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return DisposeHandle(5, owner, observer)
            }
            9 -> {
                val navHost = input as o8.d0_2
                val graphRoute = SetupGraphRoute.route
                val startRoute = extra as NavRoute
                val startDestination = startRoute.route
                // The graph starts at the route held by [extra] and is itself registered under
                // SetupGraphRoute.
                val graph = o8.d0_2(navHost.f, startDestination, graphRoute)

                val introRoute = IntroRoute.route
                val navController = target as o8.f0_2
                p1.b_2.e(graph, introRoute, c2.b_2(-885648152, ComposableScreenLambda(navController, 4), true))

                val overviewRoute = OverviewRoute
                // The starts-at flags compare [extra] with each destination's route object, not
                // with its route string.
                val startsAtOverview = startRoute == overviewRoute
                val detailsRoute = DetailsRoute.route
                p1.b_2.e(graph, detailsRoute, c2.b_2(1835504689, WifiNavComposable(navController, startsAtOverview, 2), true))

                val selectionRoute = SelectionRoute
                val startsAtSelection = startRoute == selectionRoute
                p1.b_2.e(graph, selectionRoute.route, c2.b_2(1521891750, WifiNavComposable(navController, startsAtSelection, 3), true))

                val startsAtOverviewAgain = startRoute == overviewRoute
                // addRoute is called with overviewRoute both here and after AlternativeRoute, each
                // time with a different action.
                addRoute(graph, navController, NavActionLambda(navController, 1), overviewRoute)
                p1.b_2.e(graph, overviewRoute.route, c2.b_2(-2126331362, WifiNavComposable(navController, startsAtOverviewAgain, 0), true))

                val alternativeRoute = AlternativeRoute
                val startsAtAlternative = startRoute == alternativeRoute
                p1.b_2.e(graph, alternativeRoute.route, c2.b_2(44173985, WifiNavComposable(navController, startsAtAlternative, 1), true))
                addRoute(graph, navController, NavActionLambda(navController, 0), overviewRoute)

                val connectRoute = ConnectRoute
                p1.b_2.e(graph, connectRoute.route, c2.b_2(-1983837781, ComposableScreenLambda(navController, 2), true))

                val startsAtConnect = startRoute == connectRoute
                val startsAtOverviewOrConnect = startRoute == overviewRoute || startRoute == connectRoute
                val progressRoute = ProgressRoute
                p1.b_2.e(graph, progressRoute.route, c2.b_2(-1337600279, WifiNavStateComposable(navController, startsAtConnect, startsAtOverviewOrConnect, 1), true))
                // navigateUp is passed as a bound reference to the controller.
                addRoute(graph, navController, NavigateUpReference(0, navController, o8.f0_2::class.java, "navigateUp", "navigateUp()Z", 8, 2), progressRoute)

                val startsAtConnectAgain = startRoute == connectRoute
                val startsAtOverviewOrConnectAgain = startRoute == overviewRoute || startRoute == connectRoute
                p1.b_2.e(graph, ResultRoute.route, c2.b_2(-1858729861, WifiNavStateComposable(navController, startsAtConnectAgain, startsAtOverviewOrConnectAgain, 0), true))

                p1.b_2.e(graph, HelpRoute.route, c2.b_2(1620884834, ComposableScreenLambda(navController, 0), true))

                p1.b_2.e(graph, FinishRoute.route, c2.b_2(1627849278, ComposableScreenLambda(navController, 3), true))

                // The graph is built and added only after every destination has been registered on
                // it.
                navHost.h.add(graph.a())
                return Unit
            }
            10 -> {
                return DaMqttClientImpl.observeDeviceWithLifecycle(target as DaMqttClientImpl, extra as RemoteControlInfo, input as RemoteControlInfo)
            }
            else -> {
                // This branch also receives every kind above 10.
                return DaRemoteControlClient.createQueueForInfo(target as DaRemoteControlClient, extra as RemoteControlInfo, input as RemoteControlInfo)
            }
        }
    }
}
