/*
 * Exposes a given SharedPreferences as a PreferenceStore and SessionSource, and holds two nullable
 * cached objects set from outside.
 */
package ac

import android.content.SharedPreferences
import app.auth2.UserInfo
import app.config.WellKnownConfiguration
import app.ui2.PreferenceStore

class PreferencesStore(
    val prefs: SharedPreferences
) : PreferenceStore(), SessionSource {

    override fun getPreferences(): SharedPreferences = prefs

    var cachedSettings: UserInfo? = null
    var configLoader: WellKnownConfiguration? = null

}
