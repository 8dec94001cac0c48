/*
 * Holds the IoT SDK client, the session listener and the fallback configuration, and uses them to
 * sign the user in. On the IO dispatcher it configures the SDK, installs a token provider that
 * reads back through this holder, then awaits the federated user id.
 */
package app.brew4

import app.session.SessionListener
import com.philips.cl.daconnect.IoTConnect
import com.philips.cl.daconnect.core.configuration.FallbackConfiguration
import com.philips.cl.daconnect.core.models.CountryCode
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

class IotSessionHolder(
    daIotConnect: IoTConnect,
    sessionManager: SessionListener,
    fallbackConfiguration: FallbackConfiguration
) : IotSessionContract {
    val iotConnect = daIotConnect
    val sessionManager = sessionManager
    val fallbackConfiguration = fallbackConfiguration

    /** Configures the IoT SDK for the device locale and signs in with the federated user. */
    override suspend fun signIn() {
        withContext(Dispatchers.IO) {
            // The discovery URI is the system property with "configuration" appended, or a fixed
            // default when that property is unset. The country comes from the default locale.
            iotConnect.configure(
                serviceDiscoveryURI = System.getProperty("standin.backend.url")?.plus("configuration") ?: "https://prod.iot-platform.example/configuration",
                country = CountryCode(Locale.getDefault().country),
                brand = "jde",
                fallbackConfiguration = fallbackConfiguration
            )
            // The provider reads tokens from this holder's sessionManager, which must be an
            // AuthSession.
            iotConnect.setAuthenticationProvider(SessionAuthenticationProvider(this@IotSessionHolder))
            try {
                iotConnect.authenticationService.federatedUserId().await()
            } catch (e: Exception) {
                // Any failure while awaiting the id becomes this one exception, and the original
                // cause is not attached.
                throw IllegalStateException("Failed to sign in to IoT services!")
            }
        }
    }
}
