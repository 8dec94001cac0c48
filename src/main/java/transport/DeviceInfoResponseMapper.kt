/*
 * An Rx mapping step that turns a decoded Payload into a DeviceInfoResponse through the transport
 * layer's deviceInfoResponseMapper, adding no logic.
 */
package transport

import com.philips.cl.daconnect.device.DeviceInfoResponse
import com.philips.cl.daconnect.device.Payload
import com.philips.cl.daconnect.device_management.transport.TransportLayerImpl
import io.reactivex.rxjava3.functions.Function

internal class DeviceInfoResponseMapper(private val transportLayer: TransportLayerImpl) :
	Function<Payload, DeviceInfoResponse> {
	override fun apply(payload: Payload): DeviceInfoResponse {
		return transportLayer.deviceInfoResponseMapper.toDomainModel(payload)
	}
}
