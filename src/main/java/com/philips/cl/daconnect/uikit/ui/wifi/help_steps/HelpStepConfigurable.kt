package com.philips.cl.daconnect.uikit.ui.wifi.help_steps

import androidx.compose.runtime.Composable
import ui.translations.Translation

/**
 * Describes a help screen: the translated steps and the error flag are required, while the
 * description, title and button text have defaults.
 */
interface HelpStepConfigurable {
    val helpSteps: List<Translation>

    @Composable
    fun getDescription(): String? = null
    @Composable
    fun getTitle(): String = ""
    @Composable
    fun getConfirmButtonText(): String = ""
    val isError: Boolean
}
