/*
 * Converts values in onboarding Rx chains according to a kind fixed at construction. The companion
 * holds one shared instance each for kinds 0 to 3, which callers such as DeviceQuery reuse.
 */
package app.onboarding3

import com.philips.cl.daconnect.device_management.model.DeviceEvent
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningStatus
import com.philips.cl.daconnect.device_management.model.DeviceStatus
import com.philips.cl.daconnect.extensions.asProvisioningStatus
import functions.Function
import functions.Mapper
import logging.AppLogger
import results.Completion

class ProvisioningStatusMapper(val kind: Int) : Function<Any, Any>, Mapper {

    override fun apply(any: Any): Any {
        return when (kind) {
            0 -> {
                val event = any as DeviceEvent
                // Kind 0 expects a DeviceEvent, logs it, and replaces it with Completion.DONE.
                AppLogger.log.logInfo("Completed disconnect + ".plus(event))
                Completion.DONE
            }
            // Kinds 2 and 3 convert identically. DeviceQuery applies kind 2 to SoftAP status and
            // kind 3 to BLE status.
            2 -> (any as DeviceStatus).asProvisioningStatus()
            3 -> (any as DeviceStatus).asProvisioningStatus()
            else -> {
                val status = any as DeviceProvisioningStatus
                // Kind 1 and any unlisted kind pass a DeviceProvisioningStatus through unchanged.
                // UNAUTHORIZED is the exception: it throws OnboardingException, which inside an Rx
                // map becomes the stream's error.
                if (status == DeviceProvisioningStatus.UNAUTHORIZED) {
                    throw OnboardingException()
                }
                status
            }
        }
    }

    companion object {
        @JvmField
        val disconnectHandler = ProvisioningStatusMapper(0)

        @JvmField
        val statusHandler = ProvisioningStatusMapper(1)

        @JvmField
        val provisioningStatusHandler = ProvisioningStatusMapper(2)

        @JvmField
        val retryStatusHandler = ProvisioningStatusMapper(3)
    }
}
