package claim

import com.philips.cl.daconnect.iot.DaIoTServiceClient
import com.philips.cl.daconnect.iot.model.TemporaryProvisionClaim
import com.philips.cl.daconnect.uikit.data.repositories.device_provision_configuration.DeviceProvisionConfigurationRepository
import com.philips.cl.daconnect.uikit.data.use_cases.fetch_temp_claim.FetchTemporaryClaim
import dispatchers.ContextHolder
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

/**
 * Asks the cloud for a temporary provision claim (a certificate and key pair) under the provision
 * template of the appliance's model, which the flow has fetched before.
 */
class TemporaryClaimFetcher(
    private val serviceClient: DaIoTServiceClient,
    private val provisionConfigurationRepository: DeviceProvisionConfigurationRepository,
    private val contextHolder: ContextHolder,
) : FetchTemporaryClaim {

    override suspend operator fun invoke(): TemporaryProvisionClaim {
        val template = provisionConfigurationRepository.getStoredProvisionalConfiguration().provisionTemplateName
        return withContext(contextHolder.context) {
            serviceClient.createTemporaryProvisionClaim(template).await()
        }
    }
}
