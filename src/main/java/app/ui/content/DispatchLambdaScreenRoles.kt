/*
 * A one-argument function object whose kind picks a UI callback, with target and extra cast per
 * kind when invoke runs. Text and IME events update a MutableState or call the listeners held in
 * InputFieldListeners. Pager restore, QR scan results and appliance overview messages each act on
 * the view, view model or callback captured at construction. Kind 8 attaches a lifecycle observer
 * and returns a handle built from the same owner and observer. Kinds without a branch here touch
 * nothing and return Unit.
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
 * The roles of DispatchLambda set aside outside the build until their screens join (their classes
 * are in no file yet): the input field's IME and text callbacks (0, 1; the keyboard controller
 * under short names), the intro pager's restore (2), the QR login scan's result (6, ScanQrCodeActivity,
 * CameraX/ML Kit), the appliance overview's messages (7: PlaceholderMessage's toast, Finish) and a
 * task's lifecycle observer (8). They rejoin DispatchLambda.kt's `when`.
 */
/** Single-argument callbacks; [kind] selects which one runs, [target] and [extra] are its captured values. */
class DispatchLambda(val kind: Int, val target: Any?, val extra: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            // onImeAction is nullable and is skipped when unset. The keyboard call that follows
            // runs only when extra holds a controller, so passing null for extra is allowed.
            0 -> {
                (target as InputFieldListeners).onImeAction?.invoke()
                val keyboardController = extra as e3.k2_2?
                if (keyboardController != null) {
                    (keyboardController as e3.n1_2).a()
                }
                return Unit
            }
            1 -> {
                val text = input as String
                // The state is written first and onTextChange then receives textState.value. The
                // listener therefore sees the text that was just stored, and the state already
                // holds it if the listener reads it.
                val textState = extra as MutableState<String>
                textState.value = text
                (target as InputFieldListeners).onTextChange.invoke(textState.value)
                return Unit
            }
            2 -> {
                val binding = input as PagerBinding
                val fragment = (target as IntroFragment)
                // Despite its name, this is the binding's ViewPager2 itself, not a listener.
                val onCreateViewPageChangeListener: ViewPager2 = binding.viewPager
                // fragment.fragmentSetup is unregistered before setCurrentItem and registered
                // again afterwards. As a result, jumping to the saved introState.currentPage does
                // not reach that callback, while later page changes still do.
                onCreateViewPageChangeListener.unregisterOnPageChangeCallback(fragment.fragmentSetup)
                val introState = (extra as IntroState)
                onCreateViewPageChangeListener.setCurrentItem(introState.currentPage)
                onCreateViewPageChangeListener.registerOnPageChangeCallback(fragment.fragmentSetup)
                return Unit
            }
            6 -> {
                val barcodes = input as List<Barcode>?
                (target as CameraCloser).close()
                val viewModel = (extra as ScanQrCodeActivity).viewModel.value as ScanQrCodeViewModel
                // An empty list leaves the view model untouched. When several barcodes are found,
                // only the first one is read.
                if (!barcodes!!.isEmpty()) {
                    val firstQrCode = barcodes.first().rawValue
                    // A first barcode with no raw value emits EmptyModel instead of calling
                    // onFrontdoorUrl.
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

                // A PlaceholderMessage shows a long toast and needs target to be a Context. A
                // Finish passes its deviceId to the (String) -> Unit held in extra. Any other
                // Message2 throws NoWhenBranchMatchedException.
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
                // The observer wraps the TaskCallback from extra and is added to the owner's
                // lifecycle before the DisposeHandle is built. The handle therefore receives the
                // same owner and observer that were registered.
                val observer = TaskLifecycleObserver(extra as TaskCallback, 4)
                val owner = target as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return DisposeHandle(5, owner, observer)
            }
        }
        // The other kinds stand in DispatchLambda.kt and DispatchLambdaLibraryRoles.kt.
        return Unit
    }
}
