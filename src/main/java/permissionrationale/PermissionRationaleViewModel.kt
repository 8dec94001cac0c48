package permissionrationale

import com.philips.cl.daconnect.uikit.data.use_cases.android_services.AndroidServices
import com.philips.cl.daconnect.uikit.ui.shared.string_provider.StringProvider
import ui.translations.BluetoothOff
import ui.translations.LocationOff
import ui.translations.LocationPermission
import ui.translations.ScanProcessFailure
import viewmodel.BaseViewModel

/** What the nearby search still needs from the phone, in the order the screen asks for it. */
enum class Requirement { BLUETOOTH_PERMISSION, LOCATION_PERMISSION, BLUETOOTH_ON, LOCATION_ON }

sealed interface PermissionRationaleState

/** The first requirement not met, with the texts that explain it. */
data class Rationale(val requirement: Requirement, val title: String, val description: String) :
    PermissionRationaleState

/** Everything is granted and switched on: the search can start. */
data object AllGranted : PermissionRationaleState

/**
 * Backs the screen that explains why the search for appliances needs Bluetooth and location.
 * [check] runs the checks again, e.g. after the user came back from a system prompt.
 */
class PermissionRationaleViewModel(
    private val areBluetoothPermissionsGranted: AndroidServices.AreBluetoothPermissionsGranted,
    private val areLocationPermissionsGranted: AndroidServices.AreLocationPermissionsGranted,
    private val isBluetoothEnabled: AndroidServices.IsBluetoothEnabled,
    private val isLocationEnabled: AndroidServices.IsLocationEnabled,
    private val strings: StringProvider,
) : BaseViewModel<PermissionRationaleState>(AllGranted) {

    init {
        check()
    }

    fun check() {
        setState(
            when {
                !areBluetoothPermissionsGranted() -> rationale(
                    Requirement.BLUETOOTH_PERMISSION, ScanProcessFailure.title, ScanProcessFailure.description,
                )
                !areLocationPermissionsGranted() -> rationale(
                    Requirement.LOCATION_PERMISSION, LocationPermission.title, LocationPermission.description,
                )
                !isBluetoothEnabled() -> rationale(
                    Requirement.BLUETOOTH_ON, BluetoothOff.notAvailableTitle, BluetoothOff.notAvailableDescription,
                )
                !isLocationEnabled() -> rationale(
                    Requirement.LOCATION_ON, LocationOff.notAvailableTitle, LocationOff.notAvailableDescription,
                )
                else -> AllGranted
            },
        )
    }

    private fun rationale(requirement: Requirement, title: ui.translations.Translation, description: ui.translations.Translation) =
        Rationale(requirement, strings.getString(title), strings.getString(description))
}
