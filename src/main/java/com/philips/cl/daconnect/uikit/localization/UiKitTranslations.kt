/*
 * Turns a Translation key into display text using the given Context.
 */
package com.philips.cl.daconnect.uikit.localization

import android.content.Context
import ui.translations.Translation

interface UiKitTranslations {
    fun get(context: Context, translation: Translation): String
}
