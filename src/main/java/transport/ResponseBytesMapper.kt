package transport

import com.philips.cl.daconnect.device_management.transport.TransportLayerImpl
import io.reactivex.rxjava3.functions.Function

/**
 * Decodes raw response bytes into a Response through the transport layer's data response mapper.
 */
internal class ResponseBytesMapper(private val transportLayer: TransportLayerImpl) :
	Function<ByteArray, Response> {
	override fun apply(responseBytes: ByteArray): Response {
		return transportLayer.dataResponseMapper.toDomainModel(responseBytes)
	}
}
