package appcallbacks

import android.content.Context
import android.content.res.Configuration
import locale.LocaleManager

/**
 * Runs when the system configuration changes: the system language becomes the new default, and
 * the app either follows it or keeps its own chosen locale.
 */
class ContextAction(private val context: Context, private val kind: Int) : (Configuration) -> Unit {

    override fun invoke(newConfig: Configuration) {
        LocaleManager.defaultLocale = newConfig.locales[0]
        if (LocaleManager.cache.preferences.getBoolean("key_follow_system_locale", false)) {
            LocaleManager.saveLocale(context, LocaleManager.defaultLocale)
        } else {
            LocaleManager.localeHelper.updateLocale(context, LocaleManager.locale)
        }
    }
}
