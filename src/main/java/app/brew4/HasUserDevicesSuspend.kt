package app.brew4

import com.philips.cl.daconnect.IoTConnect
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.await
import app.session.ConnectSession

/**
 * Any failure, including a client that is not IoTConnect, reports false rather than throwing; a
 * cancellation goes on to the caller.
 */
suspend fun ConnectSession.hasUserDevices() = try {
    val userDevices = (client as IoTConnect).serviceClient.userDevices.await()
    userDevices.isNotEmpty()
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    false
}
