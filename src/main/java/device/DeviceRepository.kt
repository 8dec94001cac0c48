package device

import app.device.DeviceInfo
import app.session.SessionListener
import com.taltevio.jde.samba.data.remote.api.models.requests.UrlAndCountryRequest
import com.taltevio.jde.samba.data.remote.api.philips.PhilipsSource

/**
 * The machine models offered in the user's country, as the platform lists them: each one's name and
 * model code (the resource's type).
 */
class DeviceRepository(
    private val source: PhilipsSource,
    private val sessionManager: SessionListener,
) {

    suspend fun fetchDevices(): List<DeviceInfo> {
        val country = sessionManager.country() ?: throw IllegalStateException("Expected non-null value")
        val response = source.fetchDevices(UrlAndCountryRequest(sessionManager.loadSpace().backendBaseUrl, country))
        return response.devices?.devices.orEmpty().map { DeviceInfo(it.name.orEmpty(), it.type.orEmpty()) }
    }
}
