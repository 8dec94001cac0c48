package data.wifi;

import com.philips.cl.daconnect.device_management.DaIoTDeviceClient;
import com.philips.cl.daconnect.uikit.data.mappers.wifi_network.WifiNetworkMapper;
import com.philips.cl.daconnect.uikit.data.storages.base.Storage;

import providers.Provider2;

/**
 * Provider that builds a new repository on each get call, drawing storage and client from their
 * providers.
 */
public final class WifiRepositoryProvider implements Provider2 {
    public final Provider2 clientProvider;
    public final Provider2 storageProvider;

    public WifiRepositoryProvider(Provider2 storageProvider, Provider2 clientProvider) {
        this.storageProvider = storageProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        // Each call makes a new mapper and asks both providers again, so instances are shared only
        // if those providers share them.
        return new DefaultWifiNetworksRepository(
                (Storage) this.storageProvider.get(),
                new WifiNetworkMapper(),
                (DaIoTDeviceClient) this.clientProvider.get()
        );
    }
}
