package com.philips.cl.daconnect.device_management.transport

import androidx.annotation.Keep
import com.philips.cl.daconnect.device_management.model.DeviceInfo
import com.philips.cl.daconnect.device_management.model.DeviceOnboardingConfiguration
import com.philips.cl.daconnect.device_management.model.DeviceProvisioningInput
import com.philips.cl.daconnect.device_management.model.DeviceStatus
import espdevice.ComponentHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Keep
interface TransportLayer {
    fun deviceInfo(espDevice: ComponentHolder): Single<DeviceInfo>
    fun deviceStatus(espDevice: ComponentHolder): Single<DeviceStatus>
    /**
     * Completes once every chunk has been sent and acknowledged.
     */
    fun sendOnboardingConfiguration(
        espDevice:ComponentHolder,
        configuration: DeviceOnboardingConfiguration
    ): Completable
    fun sendProvisionInput(
        espDevice:ComponentHolder,
        provisioningInput: DeviceProvisioningInput
    ): Completable
}
