/*
 * Holds the app's session-backed stores and implements sign-out, country lookup and user-type
 * lookup over them. Each method casts a store's underlying source to a concrete preferences, cache
 * or analytics type and then reads or clears values on it directly. logout clears auth tokens,
 * secondary-user data, cached user content and analytics identity in one pass, ending with
 * analytics turned off.
 */
package app.fetch

import app.analytics.AnalyticsSourceHolder
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import app.auth3.ButtonStyle
import app.drink.DrinkType2
import localeupdate.AppLocaleUpdater
import app.prefs.PreferenceKey
import app.session2.SessionSourceAccessor
import app.session2.SessionSourceHolder
import app.session2.SessionSourceWrapper
import ac.PreferencesStore
import app.tracking.AnalyticsHolder

class UserSession(
    val sessionPrefs: SessionSourceHolder,
    val accessTokenStore: SessionSourceWrapper,
    val userIdStore: SessionSourceWrapper,
    val flagStore: SessionSourceAccessor,
    val settingsStore: SessionSourceAccessor,
    val cacheStore: SessionSourceHolder,
    val localeStore: SessionSourceHolder,
    val countryStore: SessionSourceWrapper,
    val tokenStore: SessionSourceWrapper,
    val profileStore: SessionSourceWrapper,
    val historyStore: SessionSourceHolder,
    val recentStore: SessionSourceHolder,
    val favoritesStore: SessionSourceHolder,
    val drinkStore: SessionSourceHolder,
    val analyticsFlagStore: SessionSourceAccessor,
    val promoStore: SessionSourceAccessor,
    val tutorialStore: SessionSourceAccessor,
    val onboardingStore: SessionSourceAccessor,
    val preferences: SessionSourceHolder,
    val consentStore: SessionSourceAccessor,
    val userProperties: CacheSourceHolder,
    val themeStore: SessionSourceWrapper,
    val unitStore: SessionSourceWrapper,
    val userTypePrefs: SessionSourceWrapper,
    appLocaleUpdater: AppLocaleUpdater,
    val syncStore: SessionSourceAccessor,
    val lastSyncStore: SessionSourceHolder,
    val offlineFlagStore: SessionSourceAccessor,
    val analyticsSessionTracker: CacheSourceWriter,
    val regionStore: SessionSourceHolder,
    val analyticsManager: AnalyticsHolder,
) {
    suspend fun logout() {
        val sourceProvider = preferences.sessionSource as PreferencesStore

        // All four stored tokens are removed so no credential survives sign-out.
        sourceProvider.removeKey(PreferenceKey.JDE_ACCESS_TOKEN.key)
        sourceProvider.removeKey(PreferenceKey.JDE_REFRESH_TOKEN.key)
        sourceProvider.removeKey(PreferenceKey.JDE_ID_TOKEN.key)
        sourceProvider.removeKey(PreferenceKey.PHILIPS_ACCESS_TOKEN.key)

        sourceProvider.cachedSettings = null

        // The secondary-user flag is written false rather than removed; getUserType treats a
        // missing flag as false too, so both cases give PRIMARY afterwards.
        sourceProvider.removeKey(PreferenceKey.SECONDARY_USER_ID.key)
        sourceProvider.putBoolean(PreferenceKey.SECONDARY_USER_FLAG.key, false)

        val settingsBridge = userProperties.cacheSource

        // Each cached recommendation and drink field is nulled so the next user starts with empty
        // content.
        settingsBridge.settings = null
        settingsBridge.baristaMode = null
        settingsBridge.flavourProfile = null
        settingsBridge.capsuleRecommendations = null
        settingsBridge.notesList = null
        settingsBridge.itemList = null
        settingsBridge.selectedSet = null
        settingsBridge.tipsList = null
        settingsBridge.label = null
        settingsBridge.extras = null
        // Clears the selected drink for each of the four drink types.
        settingsBridge.clearSelected(
            listOf(
                DrinkType2.STANDARD,
                DrinkType2.CUSTOM,
                DrinkType2.BARISTA,
                DrinkType2.SPECIAL,
            )
        )

        // The user id and properties are cleared first, and then analytics collection is disabled.
        val devConfigBridge = analyticsManager.userAnalyticsSource as AnalyticsSourceHolder
        devConfigBridge.analyticsSource.clearUserIdAndUserProperties()

        val appConfigBridge = analyticsManager.analyticsSourceHolder as AnalyticsSourceHolder
        appConfigBridge.analyticsSource.setEnabledStatusForAnalytics(false)
    }

    /**
     * Reads the country code from the preferences behind favoritesStore.
     */
    suspend fun getCountryCode(): String? {
        return (favoritesStore.sessionSource as PreferencesStore).getStringValue(
            PreferenceKey.COUNTRY_CODE.key
        )
    }

    /**
     * Gives SECONDARY only when the stored flag is true; a missing flag defaults to false, giving
     * PRIMARY.
     */
    suspend fun getUserType(): ButtonStyle {
        val provider = userTypePrefs.sessionSource as PreferencesStore
        return if (provider.getPreferences().getBoolean(PreferenceKey.SECONDARY_USER_FLAG.key, false)) {
            ButtonStyle.SECONDARY
        } else {
            ButtonStyle.PRIMARY
        }
    }
}
