/*
 * Binds DisconnectDeviceImpl as the implementation of the DisconnectDevice contract.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.disconnect_device

import app.disconnect2.DisconnectDeviceImpl

interface DisconnectDeviceModule {

    fun bindDisconnectDeviceUseCase(
        useCase: DisconnectDeviceImpl
    ): DisconnectDevice
}
