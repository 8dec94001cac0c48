/*
 * Performs the same conversion as ResponseBytesDecoder: raw reply bytes become a Response2 through
 * dataResponseMapper, with no extra checks.
 */
package transport

import com.philips.cl.daconnect.device_management.transport.TransportLayerImpl
import io.reactivex.rxjava3.functions.Function

internal class ResponseBytesMapper(private val transportLayer: TransportLayerImpl) :
	Function<ByteArray, Response2> {
	override fun apply(responseBytes: ByteArray): Response2 {
		return transportLayer.dataResponseMapper.toDomainModel(responseBytes)
	}
}
