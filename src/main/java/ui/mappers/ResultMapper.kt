package ui.mappers

import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.philips.cl.daconnect.core.error.DeviceUnavailableException
import com.philips.cl.daconnect.core.error.DeviceOnboardingErrorCode
import com.philips.cl.daconnect.core.error.DeviceProvisioningError
import app.drinks.mapping.sizeLabel

internal class ResultMapper(private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 2 classify a Throwable and return a Boolean: 1 and 2 are the device client's
            // poll retry check (a device not yet authorized), 0 the readiness wait's.
            0 -> (value as Throwable) is DeviceUnavailableException
            1 -> (value as Throwable).let { it is DeviceProvisioningError && it.errorCode == DeviceOnboardingErrorCode.DEVICE_UNAUTHORIZED }
            2 -> (value as Throwable).let { it is DeviceProvisioningError && it.errorCode == DeviceOnboardingErrorCode.DEVICE_UNAUTHORIZED }
            3 -> {
                // "UNKNOWN" maps to an empty string, and other values are lowercased, e.g. "LARGE"
                // becomes "large".
                val string = value as String
                (if (string == "UNKNOWN") "" else string.lowercase())
            }
            4 -> (value as DrinkSize).sizeLabel()
            else -> (value as String).lowercase()
        }
    }
}
