package com.taltevio.localian

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView
import appinfo.AppInfoUtils
import androidx.startup.Initializer
import locale.LocaleManager
import java.util.Locale

/**
 * Initializes Localian early in app startup.
 *
 * Unless `com.taltevio.localian.follow_system_locale` is set in the manifest meta-data,
 * the locale is set from `com.taltevio.localian.initial_locale_language_tag`, or the
 * current locale is applied again when no initial locale is given.
 */
public class LocalianInitializer : Initializer<Class<LocalianInitializer>> {

    override fun create(context: Context): Class<LocalianInitializer> {
        setupWebView(context)
        setupLocale(context)
        return LocalianInitializer::class.java
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private fun setupWebView(context: Context) {
        // The WebView is only created when the CookieManager is available.
        try {
            CookieManager.getInstance()
        } catch (e: Exception) {
            return
        }
        WebView(context).destroy()
    }

    private fun setupLocale(context: Context) {
        val metaData = AppInfoUtils.applicationInfo(context).metaData
        if (metaData?.getBoolean("com.taltevio.localian.follow_system_locale", false) == true) return
        // Use the initial locale from the meta-data, otherwise apply the current locale again.
        val initialLocale = AppInfoUtils.applicationInfo(context).metaData
            ?.getString("com.taltevio.localian.initial_locale_language_tag", null)
            ?.takeIf { it.isNotBlank() }
            ?.let { Locale.forLanguageTag(it) }
        initialLocale?.also { LocaleManager.setLocale(context, it) } ?: run {
            LocaleManager.setLocale(context, LocaleManager.getCurrentLocale(context))
        }
    }
}
