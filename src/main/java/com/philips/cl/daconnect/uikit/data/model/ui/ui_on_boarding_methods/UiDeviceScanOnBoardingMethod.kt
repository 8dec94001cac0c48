/*
 * Describes an onboarding option that finds devices by scanning, carrying name prefixes, known
 * device info and a wait-for-readiness flag.
 */
package com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods

import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo

data class UiDeviceScanOnBoardingMethod(
    override val icon: Int,
    override val title: String,
    override val description: String,
    val prefixes: List<String>,
    val devicesInfo: List<UiDeviceInfo>,
    val waitDeviceIsReady: Boolean,
) : UiOnBoardingMethod(icon, title, description)
