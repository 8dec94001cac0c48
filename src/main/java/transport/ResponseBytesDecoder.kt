/*
 * An Rx mapping step that decodes raw reply bytes into a Response2 through the transport layer's
 * dataResponseMapper.
 */
package transport

import com.philips.cl.daconnect.device_management.transport.TransportLayerImpl
import io.reactivex.rxjava3.functions.Function

internal class ResponseBytesDecoder(private val transportLayer: TransportLayerImpl) :
	Function<ByteArray, Response2> {
	override fun apply(responseBytes: ByteArray): Response2 {
		return transportLayer.dataResponseMapper.toDomainModel(responseBytes)
	}
}
