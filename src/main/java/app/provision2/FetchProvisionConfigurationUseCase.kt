package app.provision2

import com.philips.cl.daconnect.iot.DaIoTServiceClient
import com.philips.cl.daconnect.uikit.data.repositories.device_provision_configuration.DeviceProvisionConfigurationRepository
import com.philips.cl.daconnect.uikit.data.use_cases.provisional_configuration.FetchProvisionConfiguration
import kotlinx.coroutines.withContext
import dispatchers.ContextHolder

class FetchProvisionConfigurationUseCase(
    private val deviceProvisionConfigurationRepository: DeviceProvisionConfigurationRepository,
    private val dispatchers: ContextHolder
) : FetchProvisionConfiguration {

    /**
     * Runs the repository call on the IO dispatcher so callers may invoke it from the main thread.
     * The model name is passed unchanged inside a DeviceModel; a failed fetch is thrown to the
     * caller.
     */
    override suspend fun invoke(modelName: String) = withContext(dispatchers.context) {
        deviceProvisionConfigurationRepository.fetchProvisionalConfiguration(DaIoTServiceClient.DeviceModel(modelName).value)
            .getOrThrow()
    }
}
