package com.philips.cl.daconnect.uikit.ui.shared.string_provider

import ui.translations.Translation

/**
 * Resolves translations to strings
 */
interface StringProvider {

    /**
     * Retrieve translated string for desired translation definition
     */
    fun getString(translation: Translation): String
}
