/*
 * Declares a one-call contract that takes a UiOnBoardingMethod and returns nothing, nested inside
 * an otherwise empty grouping interface.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.active_onboarding_method

import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiOnBoardingMethod

interface ActiveOnBoardingMethod {

    interface SetActiveOnBoardingMethod {
        operator fun invoke(method: UiOnBoardingMethod)
    }
}
