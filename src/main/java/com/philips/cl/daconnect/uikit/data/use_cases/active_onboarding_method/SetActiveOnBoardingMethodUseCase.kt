/*
 * Implements SetActiveOnBoardingMethod by writing the given method into an injected Storage, with
 * no checks and no return value.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.active_onboarding_method

import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.storages.base.Storage

class SetActiveOnBoardingMethodUseCase(
    private val activeOnBoardingMethodStorage: Storage<UiOnBoardingMethod>
) : ActiveOnBoardingMethod.SetActiveOnBoardingMethod {

    override operator fun invoke(method: UiOnBoardingMethod) {
        // Each call assigns the storage's item, so after repeated calls the last assigned method
        // is the one held.
        activeOnBoardingMethodStorage.item = method
    }

}
