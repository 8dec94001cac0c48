/*
 * Adapts a byte-result callback onto the wrapped callback, which every method casts to
 * ResponseCallback<ByteArray>. Returned data is forwarded as is, while failures are logged and
 * wrapped in onboarding error types before onError.
 */
package app.onboarding3

import net.melsatia.ByteResultCallback
import com.philips.cl.daconnect.core.error.CommunicationError
import com.philips.cl.daconnect.core.error.DeviceOnboardingErrorCode
import com.philips.cl.daconnect.core.error.NetworkScanFailed
import io.reactivex.rxjava3.core.z_2
import logging.AppLogger
import responses.ResponseCallback

class WifiScanCallback(val callback: z_2<ByteArray>) : ByteResultCallback {

    fun onWiFiScanFailed(runtimeException: RuntimeException) {
        // A scan failure becomes NetworkScanFailed with flag true. Its message is the exception's
        // message text, which reads "null" when the message is absent.
        AppLogger.log.logThrowable(runtimeException, "onWiFiScanFailed ".plus(runtimeException))
        (callback as ResponseCallback<ByteArray>).onError(
            NetworkScanFailed(runtimeException.message.toString(), true)
        )
    }

    override fun onFailure(exception: Exception) {
        // Other failures become CommunicationError with flag false and the DEVICE_COMMUNICATION
        // code.
        AppLogger.log.logError("sendData -> onFailure", exception)
        (callback as ResponseCallback<ByteArray>).onError(
            CommunicationError(exception.message.toString(), false, DeviceOnboardingErrorCode.DEVICE_COMMUNICATION)
        )
    }

    override fun onSuccess(returnData: ByteArray) {
        (callback as ResponseCallback<ByteArray>).onSuccess(returnData)
    }
}
