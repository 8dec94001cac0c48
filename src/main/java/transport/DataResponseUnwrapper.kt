/*
 * One class fills three Rx roles: it unwraps a response to its payload, advances a part counter,
 * and tests whether that counter is positive. The three companion instances are identical, and
 * each name picks the role a caller uses.
 */
package transport

import com.philips.cl.daconnect.core.error.CommunicationError
import com.philips.cl.daconnect.core.error.DeviceOnboardingErrorCode
import com.philips.cl.daconnect.device.Payload
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

internal class DataResponseUnwrapper : Function<Response2, Payload>,
	BiFunction<Pair<Int, ByteArray>, ByteArray, Pair<Int, ByteArray>>, Predicate<Pair<Int, ByteArray>> {
	/**
	 * A ByteResponse is rejected as an unsupported protocol version.
	 */
	override fun apply(dataResponse: Response2): Payload {
		return when (dataResponse) {
			is PayloadResponse -> dataResponse.payload

			// Otherwise a ByteResponse, the only other kind of response.
			else -> throw CommunicationError(
				"Failed to handle request because unsupported protocol version",
				false,
				DeviceOnboardingErrorCode.DEVICE_UNSUPPORTED_PROTOCOL_VERSION
			)
		}
	}

	/**
	 * Keeps the newest bytes and increments the number, so (0, a) with b gives (1, b).
	 */
	override fun apply(p: Pair<Int, ByteArray>, bytes: ByteArray): Pair<Int, ByteArray> {
		return Pair(p.first + 1, bytes)
	}

	/**
	 * Only pairs numbered above 0 pass, so a pair numbered 0 is dropped.
	 */
	override fun test(p: Pair<Int, ByteArray>): Boolean {
		return p.first > 0
	}

	companion object {
		val UNWRAP = DataResponseUnwrapper()
		val NEXT_PART = DataResponseUnwrapper()
		val HAS_REMAINING = DataResponseUnwrapper()
	}
}
