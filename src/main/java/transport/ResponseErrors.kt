/*
 * Turns a transport-layer status into an exception. UNAUTHORIZED raises DeviceProvisioningError,
 * the other seven listed codes raise CommunicationError, and any other status returns normally.
 */
package transport

import com.philips.cl.daconnect.core.error.CommunicationError
import com.philips.cl.daconnect.core.error.DeviceOnboardingErrorCode
import com.philips.cl.daconnect.core.error.DeviceProvisioningError
import com.philips.cl.daconnect.device_management.transport.TransportLayerResponse

internal object ResponseErrors {
	/**
	 * throwFor treats any status missing from this set as success.
	 */
	private val ERROR_RESPONSES = setOf(
		TransportLayerResponse.UNAUTHORIZED,
		TransportLayerResponse.UNKNOWN_ERROR,
		TransportLayerResponse.MEMORY_ALLOCATION_ERROR,
		TransportLayerResponse.INVALID_CHUNK_FORMATTING,
		TransportLayerResponse.SEQUENCE_NUMBER_SKIPPED,
		TransportLayerResponse.WIFI_API_FAIL,
		TransportLayerResponse.ERROR_DURING_AWS_PROVISIONING,
		TransportLayerResponse.UNRECOGNIZED
	)

	fun throwFor(response: TransportLayerResponse) {
		when {
			// The CommunicationError message is the enum name, so WIFI_API_FAIL yields the message
			// "WIFI_API_FAIL".
			response in ERROR_RESPONSES -> when (response) {
				TransportLayerResponse.UNAUTHORIZED -> throw DeviceProvisioningError(
					"Device requires proof of possession or ownership to continue.",
					true,
					DeviceOnboardingErrorCode.DEVICE_UNAUTHORIZED
				)

				else -> throw CommunicationError(
					response.name,
					true,
					DeviceOnboardingErrorCode.DEVICE_COMMUNICATION
				)
			}
		}
	}
}
