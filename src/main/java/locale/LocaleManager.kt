/*
 * Keeps the app's chosen locale in one process-wide object and stores it as JSON in
 * LocalePreferences. init sets up the preferences, registers the lifecycle and component
 * callbacks, and re-applies either the default locale or the stored one. setLocale and
 * followSystemLocale set the follow-system flag and then save a locale, and every save also pushes
 * the locale through localeHelper. saveLocale reads cache without a check, so calling it before
 * cache exists throws UninitializedPropertyAccessException.
 */
package locale

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import appcallbacks.ContextAction
import android.app.Application
import lifecycle.ActivityLifecycleListener
import lifecycle.ComponentCallbacksListener
import localeupdate.AppLocaleUpdater
import org.json.JSONObject
import preferences.LocalePreferences
import java.util.Locale

object LocaleManager {

    /**
     * The last locale set through init or setLocale; followSystemLocale leaves it unchanged.
     */
    var locale: Locale = Locale.getDefault()

    val localeHelper = AppLocaleUpdater(10)

    @SuppressLint("StaticFieldLeak")
    lateinit var cache: LocalePreferences

    /**
     * Captured from Locale.getDefault() when the object loads; init's parameter of the same name
     * does not change it.
     */
    var defaultLocale: Locale = Locale.getDefault()

    fun init(context: Application, defaultLocale: Locale = Locale.getDefault(), ifFollowSystem: Boolean = false) {
        locale = defaultLocale
        cache = LocalePreferences(context, defaultLocale)
        if (ifFollowSystem) {
            followSystemLocale(context)
        }
        context.registerActivityLifecycleCallbacks(ActivityLifecycleListener())
        context.registerComponentCallbacks(ComponentCallbacksListener(ContextAction(context, 22)))
        // Reads the flag written by setLocale or followSystemLocale, or false if neither has
        // written it yet. With ifFollowSystem true the flag was just set, so the default locale is
        // saved twice.
        val followsSystem = (cache.preferences as SharedPreferences).getBoolean("key_follow_system_locale", false)
        saveLocale(
            context,
            when (followsSystem) {
                true -> this.defaultLocale
                false -> cache.loadLocale()
            }
        )
    }

    fun setLocale(context: Context, locale: Locale) {
        this.locale = locale

        // Creates the preferences on demand, seeded with the new locale, so setLocale also works
        // before init.
        if (!::cache.isInitialized) {
            cache = LocalePreferences(context, locale)
        }
        (cache.preferences as SharedPreferences).edit().putBoolean("key_follow_system_locale", false).apply()
        saveLocale(context, locale)
    }

    fun followSystemLocale(context: Context) {
        if (!::cache.isInitialized) {
            cache = LocalePreferences(context, locale)
        }
        (cache.preferences as SharedPreferences).edit().putBoolean("key_follow_system_locale", true).apply()
        saveLocale(context, defaultLocale)
    }

    /**
     * E.g. Locale("pt", "BR") is stored under key_current_locale with language "pt" and country
     * "BR". apply writes in the background, and localeHelper then updates the context.
     */
    fun saveLocale(context: Context, locale: Locale) {
        // stored as JSON so language, country and variant survive a restart
        val editor = (cache.preferences as SharedPreferences).edit()
        val json = JSONObject()
        json.put("language", locale.language)
        json.put("country", locale.country)
        json.put("variant", locale.variant)
        editor.putString("key_current_locale", json.toString()).apply()
        localeHelper.updateLocale(context, locale)
    }

    /**
     * Returns the stored locale from the preferences, not the in-memory locale field.
     */
    fun getCurrentLocale(context: Context): Locale {
        if (!::cache.isInitialized) {
            cache = LocalePreferences(context, locale)
        }
        return cache.loadLocale()
    }
}
