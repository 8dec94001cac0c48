package ui.mappers

import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.philips.cl.daconnect.core.error.DeviceUnavailableException
import com.philips.cl.daconnect.device_management.DaDeviceClient
import app.drinks.mapping.DrinkMappers

internal class ResultMapper(private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 2 classify a Throwable and return a Boolean.
            0 -> (value as Throwable) is DeviceUnavailableException
            1 -> DaDeviceClient.isRetryablePollError(value as Throwable)
            2 -> DaDeviceClient.isUnauthorizedError(value as Throwable)
            3 -> {
                // "UNKNOWN" maps to an empty string, and other values are lowercased, e.g. "LARGE"
                // becomes "large".
                val string = value as String
                (if (string == "UNKNOWN") "" else string.lowercase())
            }
            4 -> DrinkMappers.sizeLabel(value as DrinkSize)
            else -> (value as String).lowercase()
        }
    }
}
