package app.wifi;

import com.philips.cl.daconnect.device_management.DaIoTDeviceClient;

import inject.Provider2;

/**
 * Builds a new repository on every get() call, so instances are never shared.
 */
public final class DeviceClientProvider implements Provider2 {
    public final Provider2 provider;

    public DeviceClientProvider(Provider2 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // A new mapper is created per repository, while the client comes from the wrapped
        // provider.
        com.philips.cl.daconnect.uikit.data.mappers.wifi_network.a_2 mapper = new com.philips.cl.daconnect.uikit.data.mappers.wifi_network.a_2();
        DaIoTDeviceClient client = (DaIoTDeviceClient) provider.get();
        return new WifiProvisionedDeviceRepositoryImpl(mapper, client);
    }
}
