/*
 * Binds each onboarding storage implementation to a Storage<T> for its item type, so consumers
 * inject the generic interface. Dagger keys bindings on the full generic type, so each Storage<T>
 * here must be unique, and a second binding for the same T fails the graph.
 */
package com.philips.cl.daconnect.uikit.data.storages.di

import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.uikit.data.model.ui.OnboardingFlowOptions
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import dagger.Binds
import dagger.Module
import storage.ActiveOnBoardingMethodStorage
import storage.ConnectedDeviceStorage
import storage.DeviceInfoStorage
import storage.OnboardingFlowOptionsStorage
import storage.SelectedWifiNetworkStorage
import storage.ThingNameStorage
import storage.UiBleDeviceStorage

@Module
interface StorageModule {
    /**
     * The active method is stored as the base type, so any subclass can be held.
     */
    @Binds
    fun bindActiveOnBoardingMethodStorage(storage: ActiveOnBoardingMethodStorage): Storage<UiOnBoardingMethod>

    @Binds
    fun bindConnectedDeviceStorage(storage: ConnectedDeviceStorage): Storage<OnboardingDevice>

    @Binds
    fun bindDeviceInfoStorage(storage: DeviceInfoStorage): Storage<UiDeviceInfo>

    @Binds
    fun bindOnboardingFlowOptionsStorage(storage: OnboardingFlowOptionsStorage): Storage<OnboardingFlowOptions>

    @Binds
    fun bindSelectedWifiNetworkStorage(storage: SelectedWifiNetworkStorage): Storage<UiWifiNetwork>

    /**
     * The thing name is a plain String, so Storage<String> is taken here, and any other String
     * storage would clash.
     */
    @Binds
    fun bindThingNameStorage(storage: ThingNameStorage): Storage<String>

    @Binds
    fun bindUIBleDeviceStorage(storage: UiBleDeviceStorage): Storage<UiBleDevice>
}
