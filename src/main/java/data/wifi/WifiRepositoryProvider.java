/*
 * Dagger provider that builds a new DefaultWifiNetworksRepository on every get. It pulls storage
 * and the device client from the two injected providers and creates a fresh WifiNetworkModelMapper
 * each time.
 */
package data.wifi;

import com.philips.cl.daconnect.device_management.DaIoTDeviceClient;
import com.philips.cl.daconnect.uikit.data.mappers.wifi_network.WifiNetworkModelMapper;
import com.philips.cl.daconnect.uikit.data.storages.base.Storage;

import dagger.internal.Provider;

public final class WifiRepositoryProvider implements Provider {
    public final Provider clientProvider;
    public final Provider storageProvider;

    public WifiRepositoryProvider(Provider storageProvider, Provider clientProvider) {
        this.storageProvider = storageProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        // No instance is cached here, so any sharing depends on how the wrapped providers are
        // scoped.
        return new DefaultWifiNetworksRepository(
                (Storage) this.storageProvider.get(),
                new WifiNetworkModelMapper(),
                (DaIoTDeviceClient) this.clientProvider.get()
        );
    }
}
