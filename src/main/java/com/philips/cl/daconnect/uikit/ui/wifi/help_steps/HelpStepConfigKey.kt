/*
 * Maps each help-step key to its imported configuration. Reading config on UNKNOWN throws
 * IllegalStateException, so callers must exclude that key first.
 */
package com.philips.cl.daconnect.uikit.ui.wifi.help_steps

import helpsteps.WifiAddManuallyHelpSteps
import helpsteps.WifiManualSelectionHelpSteps

enum class HelpStepConfigKey {
    UNKNOWN,
    WIFI_ADD_MANUALLY,
    WIFI_MANUAL_SELECTION;

    val config: HelpStepConfigurable
        get() = when (this) {
            WIFI_ADD_MANUALLY -> WifiAddManuallyHelpSteps
            WIFI_MANUAL_SELECTION -> WifiManualSelectionHelpSteps
            else -> throw IllegalStateException()
        }
}
