/*
 * Dagger provider that builds a new WifiProvisionedDeviceRepositoryImpl on each get call. It uses
 * a fresh WifiNetworkModelMapper and the DaIoTDeviceClient obtained from the wrapped provider.
 */
package app.wifi;

import com.philips.cl.daconnect.device_management.DaIoTDeviceClient;

import dagger.internal.Provider;

public final class DeviceClientProvider implements Provider {
    public final Provider provider;

    public DeviceClientProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        com.philips.cl.daconnect.uikit.data.mappers.wifi_network.WifiNetworkModelMapper mapper = new com.philips.cl.daconnect.uikit.data.mappers.wifi_network.WifiNetworkModelMapper();
        // The cast fails at runtime if the wrapped provider yields any other type.
        DaIoTDeviceClient client = (DaIoTDeviceClient) provider.get();
        return new WifiProvisionedDeviceRepositoryImpl(mapper, client);
    }
}
