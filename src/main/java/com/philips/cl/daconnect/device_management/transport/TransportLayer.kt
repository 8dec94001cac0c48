/*
 * Contract for talking to a device through an ESPDevice passed to each call. deviceInfo and
 * deviceStatus each resolve to a single value. The onboarding configuration and provisioning input
 * sends report only completion or failure, with no reply value.
 */
package com.philips.cl.daconnect.device_management.transport

import androidx.annotation.Keep
import com.espressif.provisioning.ESPDevice
import com.philips.cl.daconnect.device_management.model.LocalDeviceInfo
import com.philips.cl.daconnect.device_management.model.DeviceOnboardingConfiguration
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningInput
import com.philips.cl.daconnect.device_management.model.DeviceStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Keep
interface TransportLayer {
    fun deviceInfo(espDevice: ESPDevice): Single<LocalDeviceInfo>
    fun deviceStatus(espDevice: ESPDevice): Single<DeviceStatus>
    fun sendOnboardingConfiguration(
        espDevice:ESPDevice,
        configuration: DeviceOnboardingConfiguration
    ): Completable
    fun sendProvisionInput(
        espDevice:ESPDevice,
        provisioningInput: DeviceProvisioningInput
    ): Completable
}
