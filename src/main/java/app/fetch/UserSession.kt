package app.fetch

import app.analytics.DeviceConfigProvider
import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import app.auth3.ButtonStyle
import app.drink.DrinkType
import app.locale.AppLocaleUpdater
import app.prefs.PreferenceKey
import app.session2.SessionSourceAccessor
import app.session2.SessionSourceHolder
import app.session2.SessionSourceWrapper
import ac.PreferencesStore
import app.tracking.AnalyticsHolder
import network.philips.ConnectionLogger

/**
 * Holds the stores that back one signed-in user's session; logout clears what belongs to that user
 * and reads go through the matching store.
 */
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
    val userTypeState: ConnectionLogger,
    val analyticsManager: AnalyticsHolder,
) {
    /**
     * Removes the stored tokens, resets the secondary-user flag, clears cached user fields and
     * drink selections, then clears analytics identity and disables analytics collection.
     */
    suspend fun logout() {
        // Casts to PreferencesStore, so this throws ClassCastException if the holder wraps any
        // other source type.
        val sourceProvider = preferences.sessionSource as PreferencesStore

        sourceProvider.removeKey(PreferenceKey.JDE_ACCESS_TOKEN.key)
        sourceProvider.removeKey(PreferenceKey.JDE_REFRESH_TOKEN.key)
        sourceProvider.removeKey(PreferenceKey.JDE_ID_TOKEN.key)
        sourceProvider.removeKey(PreferenceKey.PHILIPS_ACCESS_TOKEN.key)

        sourceProvider.customBrew = null

        sourceProvider.removeKey(PreferenceKey.SECONDARY_USER_ID.key)
        // Written as false rather than removed, so getUserType reads PRIMARY after logout.
        sourceProvider.putBoolean(PreferenceKey.SECONDARY_USER_FLAG.key, false)

        val settingsBridge = userProperties.cacheSource

        settingsBridge.deliveryEstimatesImages = null
        settingsBridge.dynamicFields = null
        settingsBridge.defaultLocale = null
        settingsBridge.projectConfig = null
        settingsBridge.language = null
        settingsBridge.shortId = null
        settingsBridge.text = null
        settingsBridge.greetings = null
        settingsBridge.flow = null
        settingsBridge.cachedState = null
        // Clears selections for all four drink types so no earlier user's choice carries over.
        settingsBridge.clearSelected(
            listOf(
                DrinkType.STANDARD,
                DrinkType.CUSTOM,
                DrinkType.BARISTA,
                DrinkType.SPECIAL,
            )
        )

        val devConfigBridge = analyticsManager.userAnalyticsSource as DeviceConfigProvider
        // User id and properties are cleared before analytics is disabled, so nothing later is
        // attributed to the signed-out user.
        devConfigBridge.analyticsSource.clearUserIdAndUserProperties()

        val appConfigBridge = analyticsManager.analyticsSourceHolder as DeviceConfigProvider
        appConfigBridge.analyticsSource.setEnabledStatusForAnalytics(false)
    }

    /**
     * Returns null when no country code has been stored.
     */
    suspend fun getCountryCode(): String? {
        return (favoritesStore.sessionSource as PreferencesStore).getStringValue(
            PreferenceKey.COUNTRY_CODE.key
        )
    }

    /**
     * A missing flag defaults to false and therefore to PRIMARY.
     */
    suspend fun getUserType(): ButtonStyle {
        val provider = userTypePrefs.sessionSource as PreferencesStore
        return if (provider.getBoolean(PreferenceKey.SECONDARY_USER_FLAG.key, false)) {
            ButtonStyle.SECONDARY
        } else {
            ButtonStyle.PRIMARY
        }
    }
}
