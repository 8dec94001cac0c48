/*
 * Acts as a one-argument callback in two modes chosen by its constructor. Kind 0 routes setup UI
 * events to navigation callbacks. Any other kind runs after a permission request, logs analytics
 * events and then calls onSuccess or onFailure. The untyped slots deniedOrContext and
 * nextOrPermissions hold the onDenied and onNext callbacks in the event mode, and the Context and
 * the requested permission list in the permission mode; invoke casts them back according to kind.
 */
package app.setup.ui

import android.Manifest
import android.content.Context
import com.philips.cl.daconnect.uikit.analytics.PermissionStatus
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigKey
import app.analytics.events.SetupModeBluetoothAccessEvent
import app.analytics.events.SetupModeLocationAccessEvent
import app.analytics.trackEvent
import app.support.hasAllPermissions
import permissions.PermissionUtils
import platform.SdkVersion
import app.setup.ui.UiEvent as UiAction

class EventHandler private constructor(
    private val kind: Int,
    private val onSuccess: () -> Unit,
    private val onFailure: (() -> Unit)?,
    private val deniedOrContext: Any?,
    private val nextOrPermissions: Any?,
) : (Any) -> Unit {

    /**
     * Permission mode. onFailure may be null, and then a failed check ends without any callback.
     */
    constructor(
        permissions: List<String>,
        context: Context,
        onSuccess: () -> Unit,
        onFailure: (() -> Unit)?
    ) : this(1, onSuccess, onFailure, context, permissions)

    /**
     * Event mode. onDenied takes a help-step key and an optional device icon, and onNext is called
     * for NavigateToNext.
     */
    constructor(
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
        onDenied: (HelpStepConfigKey, Int?) -> Unit,
        onNext: () -> Unit
    ) : this(0, onSuccess, onFailure, onDenied, onNext)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val event = value as UiAction
                // The when is a statement, so an event of any other type is ignored.
                // NavigateToBack goes to onFailure, which this mode's constructor always sets.
                when (event) {
                    is NavigateToBack -> onFailure!!.invoke()
                    is NavigateToHome -> onSuccess()
                    is NavigateToAddManuallyConnectionFailed -> {
                        // A failed manual add always opens the WIFI_ADD_MANUALLY help step and
                        // passes along the event's deviceIcon, which may be null.
                        val key = HelpStepConfigKey.WIFI_ADD_MANUALLY
                        val icon = event.deviceIcon
                        (deniedOrContext as (HelpStepConfigKey, Int?) -> Unit).invoke(key, icon)
                    }
                    is NavigateToNext -> (nextOrPermissions as Function0<*>).invoke()
                }
            }
            else -> {
                // permission request finished: report the result, then continue or fall back
                val status = PermissionStatus.ASKED
                // The ASKED location event is sent on every call, whatever the list holds; the
                // ASKED Bluetooth event is sent only when needsBluetooth is true.
                trackEvent(SetupModeLocationAccessEvent(status))
                val permissions = nextOrPermissions as List<String>
                if (PermissionUtils.needsBluetooth(permissions)) {
                    trackEvent(SetupModeBluetoothAccessEvent(status))
                }
                val context = deniedOrContext as Context

                // Success requires hasAllPermissions to pass for the whole requested list. The
                // GRANTED events are logged only on this path, so a partial grant logs none of
                // them.
                val areAllPermissionsGranted = hasAllPermissions(
                    context,
                    permissions
                )
                if (areAllPermissionsGranted) {
                    // Location counts as GRANTED only when both fine and coarse location pass the
                    // check.
                    val isLocationPermissionGranted = hasAllPermissions(
                        context,
                        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    )
                    // Bluetooth GRANTED is logged whenever Bluetooth was requested, independently
                    // of location.
                    if (isLocationPermissionGranted) {
                        trackEvent(SetupModeLocationAccessEvent(PermissionStatus.GRANTED))
                    }
                    if (PermissionUtils.needsBluetooth(permissions)) {
                        // The Bluetooth names checked depend on SdkVersion.isRecent:
                        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT when it is true, and BLUETOOTH and
                        // BLUETOOTH_ADMIN otherwise.
                        val bluetoothPermissions = buildList {
                            if (SdkVersion.isRecent()) {
                                add(Manifest.permission.BLUETOOTH_SCAN)
                                add(Manifest.permission.BLUETOOTH_CONNECT)
                            } else {
                                add(Manifest.permission.BLUETOOTH)
                                add(Manifest.permission.BLUETOOTH_ADMIN)
                            }
                        }

                        val isBluetoothPermissionGranted = hasAllPermissions(
                            context,
                            bluetoothPermissions
                        )
                        if (isBluetoothPermissionGranted) {
                            trackEvent(SetupModeBluetoothAccessEvent(PermissionStatus.GRANTED))
                        }
                    }
                    // onSuccess runs only after all the analytics events have been sent.
                    onSuccess.invoke()
                } else {
                    onFailure?.invoke()
                }
            }
        }
    }
}
