/*
 * An Rx mapping step that converts a DeviceInfoResponse into LocalDeviceInfo through the transport
 * layer's deviceInfoMapper. Its input matches DeviceInfoResponseMapper's output, so the two chain.
 */
package transport

import com.philips.cl.daconnect.device.DeviceInfoResponse
import com.philips.cl.daconnect.device_management.model.LocalDeviceInfo
import com.philips.cl.daconnect.device_management.transport.TransportLayerImpl
import io.reactivex.rxjava3.functions.Function

internal class LocalDeviceInfoMapper(private val transportLayer: TransportLayerImpl) :
	Function<DeviceInfoResponse, LocalDeviceInfo> {
	override fun apply(deviceInfoResponse: DeviceInfoResponse): LocalDeviceInfo {
		return transportLayer.deviceInfoMapper.toDomainModel(deviceInfoResponse)
	}
}
