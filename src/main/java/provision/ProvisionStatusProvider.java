/*
 * Builds a new ProvisionFlow on each get call. The service client and the
 * device-provision-configuration repository come from the two Provider2 dependencies, and each
 * flow also gets a fresh ContextHolder.
 */
package provision;

import com.philips.cl.daconnect.iot.DaIoTServiceClient;
import com.philips.cl.daconnect.uikit.data.repositories.device_provision_configuration.DeviceProvisionConfigurationRepository;

import providers.Provider2;
import providers.ProviderFactory;

import provisionconfig.ContextHolder;

public final class ProvisionStatusProvider implements Provider2 {
    public final Provider2 clientProvider;
    public final Provider2 repositoryProvider;
    public final ProviderFactory configProvider;

    public ProvisionStatusProvider(Provider2 client,
                                   Provider2 repository,
                                   ProviderFactory config) {
        clientProvider = client;
        repositoryProvider = repository;
        configProvider = config;
    }

    @Override
    public final Object get() {
        // The casts throw ClassCastException unless the providers yield a DaIoTServiceClient and a
        // DeviceProvisionConfigurationRepository.
        DaIoTServiceClient client = (DaIoTServiceClient) clientProvider.get();
        DeviceProvisionConfigurationRepository repository = (DeviceProvisionConfigurationRepository) repositoryProvider.get();
        // A new holder is made on every call, so no two returned flows share one.
        ContextHolder contextHolder = new ContextHolder();
        return new ProvisionFlow(client, repository, contextHolder);
    }
}
