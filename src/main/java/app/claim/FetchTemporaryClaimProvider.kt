package app.claim

import claim.TemporaryClaimFetcher
import com.philips.cl.daconnect.iot.DaIoTServiceClient
import com.philips.cl.daconnect.uikit.data.repositories.device_provision_configuration.DeviceProvisionConfigurationRepository
import dagger.internal.Provider
import dispatchers.ContextHolder

/**
 * Builds the temporary-claim use case from the service client, the provision configuration
 * repository and the dispatchers, each drawn from its provider.
 */
class FetchTemporaryClaimProvider(
    private val serviceClient: Provider<*>,
    private val configRepository: Provider<*>,
    private val dispatchers: Provider<*>,
) : Provider<TemporaryClaimFetcher> {
    override fun get() = TemporaryClaimFetcher(
        serviceClient.get() as DaIoTServiceClient,
        configRepository.get() as DeviceProvisionConfigurationRepository,
        dispatchers.get() as ContextHolder,
    )
}
