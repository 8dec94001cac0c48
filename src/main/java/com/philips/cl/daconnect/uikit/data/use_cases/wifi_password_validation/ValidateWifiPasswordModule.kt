/*
 * Dagger module binding ValidateWifiPasswordUseCase as the implementation injected wherever
 * IsWiFiPasswordValid is requested, although the names differ.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.wifi_password_validation

import dagger.Binds
import dagger.Module
import passwordvalidation.ValidateWifiPasswordUseCase

@Module
interface ValidateWifiPasswordModule {

    @Binds
    fun bindValidateWifiPasswordUseCase(useCase: ValidateWifiPasswordUseCase): IsWiFiPasswordValid
}
