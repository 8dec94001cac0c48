/*
 * Routes one call of a bound function reference to one of several handlers, chosen by the
 * switchIndex fixed at construction. Each handler casts the bound receiver and the single argument
 * to the types it expects, then either moves view focus, turns a key event into a text edit, or
 * updates a view model's state flow and sends it an event. Most handlers return Unit. Cases 1 and
 * 9 return whether they acted, and cases 3 and 4 return one of two k2.r_2 values.
 */
package app.ui.input

// Out of the build: ViewEventDispatcher's kinds other than 10 and 11 (built in ViewEventDispatcher.kt),
// set aside unchanged: 0, 1, 3, 4 and 9 are Compose UI's own focus and key handling (library copies);
// 2, 5-8 and 12-14 wait for the screens whose references they are.

import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidComposeView
import app.analytics.events.ApplianceSelected
import app.device.ui.DeviceOverviewViewModel
import app.device.ui.OverviewWithServices
import app.device.ui.PlaceholderMessage
import app.device.ui.ServiceToggler
import app.drinks.mapping.DrinkMappers
import app.setup.ui.AddManuallyViewModel
import app.setup.ui.IncorrectFieldState
import app.setup.ui.ResetState
import app.setup.ui.WifiAddManuallyInput
import app.ui.result.CancelledResultState
import app.ui.result.EmptyResultState
import app.ui.result.NetworkSetupViewModel
import app.ui.result.NoneResultState
import app.ui.result.OpenNetworkState
import app.ui.result.RequestPasswordState
import app.ui.result.ResultState
import app.ui.result.UnrecoverableError
import app.ui.screens.NetworkListCancelled
import app.ui.screens.NetworkListError
import app.ui.screens.NetworkListState
import app.ui.screens.NetworkListViewModel
import app.ui.screens.NetworkSelectedEvent
import app.ui.screens.NoNetworkListError
import app.ui.screens.UnrecoverableNetworkListError
import com.philips.cl.daconnect.uikit.analytics.AnalyticsEvent
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice
import com.philips.cl.daconnect.uikit.data.model.ui.UiService
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiDeviceScanOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiManualScanOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiQrOnBoardingMethod
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import onboarding.OnBoardingMethodViewModel
import onboarding.OpenDeviceScanOnBoarding
import onboarding.OpenManualOnBoarding
import onboarding.OpenQrOnBoarding
import scan.DeviceScanViewModel
import scan.DeviceSelected
import tracking.AnalyticsTracker

/**
 * Bound one-argument function references; [switchIndex] selects which target is invoked.
 */
class ViewEventDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val switchIndex: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * receiver is the bound receiver passed to FunctionReferenceImpl. If the receiver or p0 does
     * not match the chosen case's casts, the call throws ClassCastException before any state
     * changes.
     */
    override fun invoke(p0: Any?): Any? {
        return when (switchIndex) {
            0 -> {
                val command = p0 as () -> Unit
                val commands = (receiver as AndroidComposeView).k1
                // The command is handed to commands.b only when commands.h reports false for it,
                // so the outcome depends on what the list already holds.
                if (!commands.h(command)) {
                    commands.b(command)
                }
                Unit
            }
            1 -> {
                val direction = (p0 as k2.c_2).a
                val composeView = receiver as AndroidComposeView
                var moved = false
                // Directions 7 and 8 skip the search entirely, so moved stays false for them. Any
                // other direction that k2.f_2.I cannot map throws instead of returning false.
                if (!k2.c_2.a(direction, 7) && !k2.c_2.a(direction, 8)) {
                    val focusDir = k2.f_2.I(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val focusRect = composeView.t()?.let { m2.l0_2.z(it) }
                    val focusFinder = FocusFinder.getInstance()
                    // With no rectangle from composeView.t(), the search starts from the view that
                    // currently holds focus. Otherwise it starts from that rectangle.
                    val nextFocus = if (focusRect == null) {
                        focusFinder.findNextFocus(composeView, composeView.findFocus(), focusDir)
                    } else {
                        focusFinder.findNextFocusFromRect(composeView, focusRect, focusDir)
                    }
                    if (nextFocus != null) {
                        moved = k2.f_2.D(nextFocus, focusDir, focusRect)
                    }
                }
                moved
            }
            2 -> {
                val event = p0 as AnalyticsEvent
                val tracker = receiver as AnalyticsTracker
                // The event is converted by DrinkMappers before tracking, so the tracker never
                // receives the raw AnalyticsEvent.
                tracker.track(DrinkMappers.toTrackingEvent(event))
                Unit
            }
            3 -> {
                val direction = (p0 as k2.c_2).a
                val node = receiver as h4.p_2
                val view = h4.k_2.e(node)
                // If the view or any of its descendants already has focus, the case returns
                // k2.r_2.b without trying to move focus. Otherwise the result reflects whether
                // k2.f_2.D succeeded.
                if (!view.isFocused && !view.hasFocus()) {
                    val focusOwner = d3.f_2.u(node).focusOwner
                    val hostView = d3.f_2.u(node) as View
                    if (k2.f_2.D(view, k2.f_2.I(direction), h4.k_2.d(focusOwner, hostView, view))) k2.r_2.b else k2.r_2.c
                } else {
                    k2.r_2.b
                }
            }
            4 -> {
                val direction = (p0 as k2.c_2).a
                val node = receiver as h4.p_2
                val sourceView = h4.k_2.e(node)
                // Nothing inside sourceView holds focus, so there is nothing to move; the case
                // returns k2.r_2.b.
                if (!sourceView.hasFocus()) {
                    k2.r_2.b
                } else {
                    val focusOwner = d3.f_2.u(node).focusOwner
                    val hostView = d3.f_2.u(node) as View
                    if (sourceView !is ViewGroup) {
                        // A view that is not a ViewGroup has no children to step through, so focus
                        // goes back to the host. A refusal throws rather than returning a result.
                        if (!hostView.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }
                        k2.r_2.b
                    } else {
                        // Get the bounds of the focused item.
                        val initialFocusRect = h4.k_2.d(focusOwner, hostView, sourceView)
                        // Unlike case 1, an unmapped direction does not throw here; it falls back
                        // to View.FOCUS_DOWN.
                        val focusDirection = k2.f_2.I(direction) ?: View.FOCUS_DOWN
                        val focusFinder = FocusFinder.getInstance()
                        val focusedChild = node.H
                        // The search starts from the focused child node.H when there is one, and
                        // from the focused item's bounds otherwise.
                        val nextView = if (focusedChild != null) {
                            focusFinder.findNextFocus(hostView as ViewGroup, focusedChild, focusDirection)
                        } else {
                            focusFinder.findNextFocusFromRect(hostView as ViewGroup, initialFocusRect, focusDirection)
                        }
                        // Move focus to the next focusable item inside the view,
                        // otherwise give focus to the host view.
                        if (nextView != null && h4.k_2.c(sourceView, nextView)) {
                            nextView.requestFocus(focusDirection, initialFocusRect)
                            k2.r_2.c
                        } else {
                            if (!hostView.requestFocus()) {
                                throw IllegalStateException("host view did not take focus")
                            }
                            k2.r_2.b
                        }
                    }
                }
            }
            5 -> {
                val ssid = p0 as String
                val viewModel = receiver as AddManuallyViewModel
                // The ssid is stored before any check, so both the error reset and the canConnect
                // test below read the new value.
                viewModel.ssid = ssid
                val errorState = (viewModel.state.value as? WifiAddManuallyInput)?.errorState
                val incorrectField = errorState as? IncorrectFieldState
                // The error is cleared only when it marks the ssid as incorrect; an error about
                // the password survives typing in the ssid.
                if (incorrectField != null && incorrectField.ssidIncorrect) {
                    viewModel.state.update { (it as WifiAddManuallyInput).copy(errorState = ResetState.INSTANCE) }
                }
                val input = viewModel.state.value as? WifiAddManuallyInput
                if (input != null) {
                    val isConnectAvailable = input.canConnect
                    // canConnect is updated only when it disagrees with blankness. For example,
                    // canConnect false with "home" typed becomes true, and canConnect true with "
                    // " typed becomes false. In every other case, and when the state is not
                    // WifiAddManuallyInput, the state is left unchanged.
                    if (!isConnectAvailable && !viewModel.ssid.isBlank()) {
                        viewModel.state.update { (it as WifiAddManuallyInput).copy(canConnect = true) }
                    } else if (isConnectAvailable && viewModel.ssid.isBlank()) {
                        viewModel.state.update { (it as WifiAddManuallyInput).copy(canConnect = false) }
                    }
                }
                Unit
            }
            6 -> {
                val password = p0 as String
                val viewModel = receiver as AddManuallyViewModel
                viewModel.password = password
                val errorState = (viewModel.state.value as? WifiAddManuallyInput)?.errorState
                val incorrectField = errorState as? IncorrectFieldState
                // This mirrors case 5 for the password field, but it only clears a
                // password-incorrect error and never recomputes canConnect.
                if (incorrectField != null && incorrectField.passwordIncorrect) {
                    viewModel.state.update { (it as WifiAddManuallyInput).copy(errorState = ResetState.INSTANCE) }
                }
                Unit
            }
            7 -> {
                val result = p0 as ResultState
                val viewModel = receiver as NetworkSetupViewModel
                // Both screen states have their error reset to NoneResultState. Any other state
                // throws IllegalStateException inside update, before an event can be sent.
                viewModel.state.update { current ->
                    val passwordState = current as? RequestPasswordState
                    if (passwordState != null) {
                        passwordState.copy(errorState = NoneResultState.instance)
                    } else {
                        val openState = current as? OpenNetworkState ?: throw IllegalStateException()
                        openState.copy(errorState = NoneResultState.instance)
                    }
                }
                // The cancel event is sent only after the error reset, and only for
                // UnrecoverableError. Any other result just clears the error.
                if (result is UnrecoverableError) {
                    viewModel.sendEvent(CancelledResultState.instance)
                }
                Unit
            }
            8 -> {
                val password = p0 as String
                val viewModel = receiver as NetworkSetupViewModel
                viewModel.password = password
                val retryPw = viewModel.state.value as? RequestPasswordState
                val emptyPasswordError = retryPw?.errorState == EmptyResultState.instance
                val validator = viewModel.passwordValidator
                // When the previous error was the empty-password one, a single update clears it
                // and sets canConnect from the validator at once.
                if (emptyPasswordError) {
                    viewModel.state.update {
                        (it as RequestPasswordState).copy(
                            canConnect = validator.invoke(viewModel.password),
                            errorState = NoneResultState.instance
                        )
                    }
                }
                // A second pass re-reads the state and flips canConnect only when it disagrees
                // with the validator. For example, canConnect true with a password the validator
                // rejects becomes false. A state other than RequestPasswordState is left alone.
                val fromState = viewModel.state.value as? RequestPasswordState
                if (fromState != null) {
                    val isConnectAvailable = fromState.canConnect
                    if (!isConnectAvailable && validator.invoke(viewModel.password)) {
                        viewModel.state.update { (it as RequestPasswordState).copy(canConnect = true) }
                    } else if (isConnectAvailable && !validator.invoke(viewModel.password)) {
                        viewModel.state.update { (it as RequestPasswordState).copy(canConnect = false) }
                    }
                }
                Unit
            }
            9 -> {
                val keyEvent = (p0 as v2.b_2).a
                val keyInput = receiver as j1.j1_2
                // Only action 0 (key down) with a printable character can produce text to commit.
                // Key-up events and control characters fall through to the command lookup below.
                val commitCommand = if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val deadKeys = keyInput.i
                    val unicodeChar = keyEvent.unicodeChar
                    // The high bit marks a combining accent. The masked accent is kept in deadKeys
                    // and nothing is committed for this key.
                    val codePoint = if ((unicodeChar and 0x80000000.toInt()) != 0) {
                        // A dead key: remember the accent and combine it with the next character.
                        deadKeys.a = unicodeChar and 0x7fffffff
                        null
                    } else {
                        val pendingDeadChar = deadKeys.a
                        if (pendingDeadChar != null) {
                            deadKeys.a = null
                            // The pending accent is consumed either way. If
                            // KeyCharacterMap.getDeadChar finds no combined character it returns
                            // 0, so the plain character is committed without the accent.
                            KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar).takeIf { it != 0 } ?: unicodeChar
                        } else {
                            unicodeChar
                        }
                    }
                    if (codePoint != null) {
                        s3.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    null
                }
                val selectionState = keyInput.f
                val editable = keyInput.d
                var consumed = false
                if (commitCommand != null) {
                    // Typed text is committed only when editable is true; on a read-only field,
                    // consumed stays false and the key is not reported as handled.
                    if (editable) {
                        keyInput.a(f0.g_2.s(commitCommand))
                        selectionState.a = null
                        consumed = true
                    }
                } else if (org.eclipse.paho.client.mqttv3.p_2.r(v2.c_2.C(keyEvent), 2)) {
                    val keyCommand = keyInput.j.c(keyEvent)
                    // Commands that edit text run only when editable is true. Other commands, such
                    // as those with editsText false, run either way.
                    if (keyCommand != null && (!keyCommand.editsText || editable)) {
                        val handled = Ref.BooleanRef()
                        // handled starts true and is passed into the action built by c.e_2, so the
                        // action can turn the final result to false.
                        handled.element = true
                        val commandAction = c.e_2(keyCommand, 13, keyInput, handled)
                        val layoutResult = keyInput.a.d()
                        val value = keyInput.c
                        val offsetMapping = keyInput.g
                        val preparedSelection = o1.k0_2(value, offsetMapping, layoutResult, selectionState)
                        val text = preparedSelection.g
                        commandAction.invoke(preparedSelection)
                        // keyInput.k receives a new value only if the command changed the
                        // selection or the text. A command that changes neither leaves the value
                        // untouched.
                        if (!m3.i0_2.a(preparedSelection.f, value.b) || text != value.a) {
                            val newValue = s3.y_2.a(value, text, preparedSelection.f, 4)
                            keyInput.k.invoke(newValue)
                        }
                        keyInput.h?.f = true
                        consumed = handled.element
                    }
                }
                // consumed is false when no commit or command applied, and otherwise reports the
                // commit or the command's handled flag.
                consumed
            }
            12 -> {
                val service = p0 as UiService
                val viewModel = receiver as DeviceOverviewViewModel
                // The services list is copied, each entry is passed through ServiceToggler for the
                // given service, and the new list replaces the old one, so the prior list is not
                // modified in place.
                val updatedServices = viewModel.services.toMutableList()
                updatedServices.replaceAll(ServiceToggler(service))
                viewModel.services = updatedServices
                val deviceInfo = viewModel.deviceInfo
                // The screen state is rebuilt only when deviceInfo is present. The
                // PlaceholderMessage event below is sent either way.
                if (deviceInfo != null) {
                    val name = deviceInfo.name
                    val iconRes = deviceInfo.iconRes
                    viewModel.setState(OverviewWithServices(name, iconRes, viewModel.services))
                }
                viewModel.sendEvent(PlaceholderMessage())
                Unit
            }
            13 -> {
                val bleDevice = p0 as UiBleDevice
                val viewModel = receiver as DeviceScanViewModel
                // The selected device is stored first. Then ApplianceSelected is passed to
                // v2.c_2.R with the device's model, and the state becomes DeviceSelected, keeping
                // the current device list.
                viewModel.selectedDevice.setItem(bleDevice)
                val model = bleDevice.appliance.model
                v2.c_2.R(ApplianceSelected(model))
                viewModel.setState(DeviceSelected(viewModel.devices, bleDevice))
                Unit
            }
            else -> {
                // This branch catches every switchIndex not handled above. It maps each onboarding
                // method subtype to its opening event, and any other subtype throws before an
                // event is sent.
                val method = p0 as UiOnBoardingMethod
                val viewModel = receiver as OnBoardingMethodViewModel
                val destination = when (method) {
                    is UiQrOnBoardingMethod -> OpenQrOnBoarding
                    is UiDeviceScanOnBoardingMethod -> OpenDeviceScanOnBoarding
                    is UiManualScanOnBoardingMethod -> OpenManualOnBoarding
                    else -> throw Exception("Unkown method set!")
                }
                viewModel.sendEvent(destination)
                Unit
            }
        }
    }
}
