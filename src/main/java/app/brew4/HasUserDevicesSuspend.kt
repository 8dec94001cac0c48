package app.brew4

import com.philips.cl.daconnect.IoTConnect
import kotlinx.coroutines.rx3.await
import app.session.ConnectSession

/**
 * Any failure, including a client that is not IoTConnect, reports false rather than throwing.
 */
suspend fun ConnectSession.hasUserDevices() = try {
    val userDevices = (client as IoTConnect).serviceClient.userDevices.await()
    userDevices.isNotEmpty()
} catch (e: Exception) {
    false
}
