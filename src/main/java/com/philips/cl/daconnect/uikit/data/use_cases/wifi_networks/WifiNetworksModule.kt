/*
 * Dagger module mapping each nested WifiNetworks interface to its concrete use-case class.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.wifi_networks

import dagger.Binds
import dagger.Module

@Module
interface WifiNetworksModule {

    @Binds
    fun bindsSearchForAvailableNetworksUseCase(useCase: SearchForAvailableNetworksUseCase): WifiNetworks.SearchForAvailableNetworks

    @Binds
    fun bindsGetStoredWifiNetworksUseCase(useCase: GetStoredWifiNetworksUseCase): WifiNetworks.GetStoredWifiNetworks

    /**
     * The Set, Get and Clear bindings each need a Storage<UiWifiNetwork>, and they share one
     * selection only if the graph supplies them the same instance.
     */
    @Binds
    fun bindsSetSelectedWifiNetwork(useCase: SetSelectedWifiNetworkUseCase): WifiNetworks.SetSelectedWifiNetwork

    @Binds
    fun bindsGetSelectedWifiNetwork(useCase: GetSelectedWifiNetworkUseCase): WifiNetworks.GetSelectedWifiNetwork

    @Binds
    fun bindsClearSelectedWifiNetwork(useCase: ClearSelectedWifiNetworkUseCase): WifiNetworks.ClearSelectedWifiNetwork
}
