/*
 * Dagger module binding ConnectDeviceToNetworkUseCase as the implementation injected wherever
 * ConnectDeviceToNetwork is requested.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.network_provisioning

import dagger.Binds
import dagger.Module
import app.coroutine3.ConnectDeviceToNetworkUseCase

@Module
interface NetworkProvisioningModule {

    @Binds
    fun bindConnectDeviceToNetworkUseCase(useCase: ConnectDeviceToNetworkUseCase): ConnectDeviceToNetwork
}
