/*
 * Adapts the IoT service client to the UI kit's provisioning-configuration repository. A fetch
 * asks the service for a model's configuration, awaits the Rx result and remembers the last
 * success in memory. getStoredProvisionalConfiguration must follow a successful fetch, or it
 * throws.
 */
package app.iot

import com.philips.cl.daconnect.iot.DaIoTServiceClient
import com.philips.cl.daconnect.iot.model.DeviceProvisionConfiguration
import com.philips.cl.daconnect.uikit.data.model.exceptions.DeviceProvisionalConfigurationIsNullException
import com.philips.cl.daconnect.uikit.data.repositories.device_provision_configuration.DeviceProvisionConfigurationRepository
import kotlinx.coroutines.rx3.await

class IoTProvisionConfigurationRepository(iotServiceClient: DaIoTServiceClient) : DeviceProvisionConfigurationRepository {
    val iotServiceClient: DaIoTServiceClient
    /**
     * Stays null until the first fetch succeeds.
     */
    var storedConfiguration: DeviceProvisionConfiguration? = null

    /**
     * Each fetch overwrites the cached configuration; a failed await leaves the earlier value
     * unchanged and is returned as a failure.
     */
    override suspend fun fetchProvisionalConfiguration(deviceModel: String): Result<DeviceProvisionConfiguration> = runCatching {
        val getDeviceProvisionConfigurationResult =
            iotServiceClient.getDeviceProvisionConfiguration(DaIoTServiceClient.DeviceModel(deviceModel))

        val observable = getDeviceProvisionConfigurationResult
        // Suspends until the Rx source emits. An error there is thrown and wrapped into a failed
        // Result by runCatching.
        val result = observable.await()
        storedConfiguration = result
        result
    }

    /**
     * Throws DeviceProvisionalConfigurationIsNullException rather than returning null before any
     * successful fetch.
     */
    override fun getStoredProvisionalConfiguration(): DeviceProvisionConfiguration =
        if(storedConfiguration != null){
            storedConfiguration as DeviceProvisionConfiguration
        }else{
            throw DeviceProvisionalConfigurationIsNullException
        }

    init {
        this.iotServiceClient = iotServiceClient
    }
}
