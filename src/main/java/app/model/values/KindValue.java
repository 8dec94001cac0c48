package app.model.values;

import dagger.internal.Provider;
import storage.ActiveOnBoardingMethodStorage;
import storage.ConnectedDeviceStorage;
import storage.DeviceInfoStorage;
import storage.OnboardingFlowOptionsStorage;
import storage.SelectedWifiNetworkStorage;
import storage.ThingNameStorage;
import storage.UiBleDeviceStorage;

/**
 * Builds one of the UI kit's in-memory storages, chosen by code (StorageModule's bindings in
 * order): 1 active onboarding method, 2 connected device, 3 device info, 4 flow options,
 * 5 selected Wi-Fi network, 6 thing name, 7 BLE device. Each get() builds a new storage; the
 * component shares one per flow by wrapping this provider in DoubleCheck.
 */
public final class KindValue implements Provider<Object> {
    public final int code;

    public KindValue(int code) {
        this.code = code;
    }

    @Override
    public Object get() {
        switch (code) {
            case 1: return new ActiveOnBoardingMethodStorage();
            case 2: return new ConnectedDeviceStorage();
            case 3: return new DeviceInfoStorage();
            case 4: return new OnboardingFlowOptionsStorage();
            case 5: return new SelectedWifiNetworkStorage();
            case 6: return new ThingNameStorage();
            case 7: return new UiBleDeviceStorage();
            default: throw new AssertionError(code);
        }
    }
}
