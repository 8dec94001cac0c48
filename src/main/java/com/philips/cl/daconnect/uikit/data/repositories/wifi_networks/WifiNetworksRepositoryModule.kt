/*
 * Internal module binding WifiNetworksRepository to DefaultWifiNetworksRepository; internal limits
 * it to this Kotlin compilation module.
 */
package com.philips.cl.daconnect.uikit.data.repositories.wifi_networks

import dagger.Binds
import dagger.Module
import data.wifi.DefaultWifiNetworksRepository

@Module
internal interface WifiNetworksRepositoryModule {
    @Binds
    fun bindWifiNetworksRepository(repository: DefaultWifiNetworksRepository): WifiNetworksRepository
}
