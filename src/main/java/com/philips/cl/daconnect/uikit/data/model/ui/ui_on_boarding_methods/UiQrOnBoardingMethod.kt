/*
 * Like the manual variant, it holds only the base fields; the type itself tells them apart.
 */
package com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods

data class UiQrOnBoardingMethod(
    override val icon: Int,
    override val title: String,
    override val description: String
) : UiOnBoardingMethod(icon, title, description)
