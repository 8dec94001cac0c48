/*
 * Checks the device's reply to one sent chunk and throws when it reports failure, returning Unit
 * otherwise so it fits an Rx map step. The pair holds the part number and the reply bytes; the
 * number is only logged against chunks.size.
 */
package transport

import com.philips.cl.daconnect.core.error.CommunicationError
import com.philips.cl.daconnect.core.error.DeviceOnboardingErrorCode
import com.philips.cl.daconnect.device.ProtoVersion
import com.philips.cl.daconnect.device_management.transport.TransportLayerImpl
import com.philips.cl.daconnect.extensions.throwIfError
import io.reactivex.rxjava3.functions.Function
import logging.AppLogger

internal class ChunkSendStep(
	private val chunks: Array<ByteArray>,
	private val transportLayer: TransportLayerImpl
) : Function<Pair<Int, ByteArray>, Unit> {
	override fun apply(pair: Pair<Int, ByteArray>) {
		AppLogger
			.debug("Send part : ${pair.first}/${chunks.size}")
		val response = transportLayer.dataResponseMapper.toDomainModel(pair.second)
		when (response) {
			is ByteResponse -> {
				val dataResponse = transportLayer.transportLayerResponseMapper.toDomainModel(response.value)
				// A byte reply is decoded to a transport-layer status, and ResponseErrors throws
				// for the error codes.
				ResponseErrors.throwFor(dataResponse)
			}

			is PayloadResponse -> when (response.payload.protoVer) {
				// Only VER_2 payloads are accepted, with their status checked by throwIfError; any
				// other version throws DEVICE_UNSUPPORTED_PROTOCOL_VERSION.
				ProtoVersion.VER_2 -> response.payload.status.throwIfError()
				else -> throw CommunicationError(
					"Failed to handle request because unsupported protocol version",
					false,
					DeviceOnboardingErrorCode.DEVICE_UNSUPPORTED_PROTOCOL_VERSION
				)
			}
		}
	}
}
