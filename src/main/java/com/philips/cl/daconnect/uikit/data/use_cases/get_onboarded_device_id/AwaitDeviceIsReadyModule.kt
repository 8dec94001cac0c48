/*
 * Binds AwaitDeviceIsReadyImpl as the implementation of the AwaitDeviceIsReady contract.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.get_onboarded_device_id

import onboarding.readiness.AwaitDeviceIsReadyImpl

interface AwaitDeviceIsReadyModule {

    fun bindAwaitDeviceIsReadyUseCase(
        useCase: AwaitDeviceIsReadyImpl
    ): AwaitDeviceIsReady
}
