package preferences

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject
import java.util.Locale

/**
 * The stored app locale: LocaleManager writes it as JSON under "key_current_locale"; until then
 * the default locale stands.
 */
class LocalePreferences(context: Context, private val defaultLocale: Locale) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("locale_preferences", Context.MODE_PRIVATE)

    /**
     * Reads language, country and variant back; a missing or unreadable entry gives the default.
     */
    fun loadLocale(): Locale {
        val stored = preferences.getString("key_current_locale", null) ?: return defaultLocale
        return try {
            val json = JSONObject(stored)
            Locale(json.getString("language"), json.optString("country"), json.optString("variant"))
        } catch (e: org.json.JSONException) {
            defaultLocale
        }
    }
}
