/*
 * Declares a non-suspending, argument-free call returning a list of UiOnBoardingMethod values.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.available_onboarding_methods

import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiOnBoardingMethod

interface GetAvailableOnBoardingMethods {
    operator fun invoke(): List<UiOnBoardingMethod>
}
