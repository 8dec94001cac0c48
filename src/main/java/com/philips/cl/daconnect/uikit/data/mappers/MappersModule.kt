/*
 * Dagger module binding each mapper interface to its concrete class, so injection sites request
 * ConfigMappers, BleMappers or WifiNetworkMappers types and receive the implementations. Every
 * binding is @Singleton, so one component reuses a single instance per mapper interface.
 */
package com.philips.cl.daconnect.uikit.data.mappers

import com.philips.cl.daconnect.uikit.data.mappers.ble.BleDeviceMapperImpl
import com.philips.cl.daconnect.uikit.data.mappers.ble.BleMappers
import com.philips.cl.daconnect.uikit.data.mappers.ble.BleOnboardingDeviceMapperImpl
import com.philips.cl.daconnect.uikit.data.mappers.config.ConfigMappers
import com.philips.cl.daconnect.uikit.data.mappers.config.DeviceConfigMapperImpl
import com.philips.cl.daconnect.uikit.data.mappers.config.OnBoardingFlowConfigMapperImpl
import com.philips.cl.daconnect.uikit.data.mappers.wifi_network.WifiNetworkModelMapper
import com.philips.cl.daconnect.uikit.data.mappers.wifi_network.WifiNetworkMappers
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal interface MappersModule {

    // Device Config
    @Binds
    @Singleton
    fun bindDeviceConfigMapper(mapper: DeviceConfigMapperImpl): ConfigMappers.DeviceConfigMapper

    // Onboarding Flow Config
    @Binds
    @Singleton
    fun bindOnBoardingFlowConfigMapper(mapper: OnBoardingFlowConfigMapperImpl): ConfigMappers.OnBoardingFlowConfigMapper

    // Ble Device
    @Binds
    @Singleton
    fun bindBleDeviceMapper(mapper: BleDeviceMapperImpl): BleMappers.BleDeviceMapper

    // Ble Onboarding Device
    @Binds
    @Singleton
    fun bindBleOnboardingDeviceMapper(mapper: BleOnboardingDeviceMapperImpl): BleMappers.BleOnboardingDeviceMapper

    // Wifi Network
    @Binds
    @Singleton
    fun bindWifiNetworkMapper(mapper: WifiNetworkModelMapper): WifiNetworkMappers.WifiNetworkMapper

}
