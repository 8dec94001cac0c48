/*
 * Binds DisconnectDeviceRepository to DisconnectDeviceRepositoryImpl, so injecting the interface
 * yields that implementation, which Dagger must construct.
 */
package com.philips.cl.daconnect.uikit.data.repositories.disconnect_device

import app.disconnect.DisconnectDeviceRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
interface DisconnectDeviceRepositoryModule {
    @Binds
    fun bindDisconnectDeviceRepository(repository: DisconnectDeviceRepositoryImpl): DisconnectDeviceRepository
}
