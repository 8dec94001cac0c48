/*
 * Open base for onboarding options; its own equality is identity-based.
 */
package com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods

open class UiOnBoardingMethod(
    open val icon: Int,
    open val title: String,
    open val description: String
)
