/*
 * Serves per-country and per-language settings from Firebase Remote Config, reading each value at
 * call time from the last activated config. New values arrive in one of two ways: a one-off
 * fetch-and-activate through fetchAndApply, or, once startAutomaticUpdates has run, real-time
 * updates. Each real-time update is activated, then announced by flipping the shared campaign info
 * trigger and calling the registered listeners. After real-time updates begin, manual fetches are
 * skipped. Lookup keys are built by appending the country code, plus the language code for
 * campaign info, to the base keys.
 */
package com.taltevio.jde.samba.data.remote.config

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.taltevio.jde.samba.data.remote.config.models.CampaignInfo
import com.taltevio.jde.samba.data.remote.config.triggers.campaignInfoUpdateTrigger
import com.jdecoffee.lorbarista.R
import logging.AppLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

class FirebaseRemoteConfig : RemoteConfig {

    private val configSettings = remoteConfigSettings {
        // Takes the interface's default interval, so fetches made sooner than that after the last
        // one are served from the cache.
        minimumFetchIntervalInSeconds = fetchIntervalInSeconds
    }

    /**
     * Set by startAutomaticUpdates; while true, fetchAndApply returns at once.
     */
    private var areAutomaticUpdatesStarted = false

    private val remoteConfig = Firebase.remoteConfig
    /**
     * A set, so registering the same listener twice still gives one call per update.
     */
    private val automaticUpdateListeners = mutableSetOf<RemoteConfig.OnUpdateReceivedListener>()

    /**
     * Both calls are asynchronous and not awaited, so reads made right after construction may not
     * yet see the interval or the XML defaults.
     */
    init {
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    override fun campaignInfo(
        userCountryCode: String,
        userLanguageCode: String
    ): Flow<CampaignInfo?> {
        // The trigger is a state flow, so each collector gets one read at once and another after
        // every flip. transformLatest cancels a read still running when a newer flip arrives.
        return campaignInfoUpdateTrigger.transformLatest {
            emitAll(
                flow {
                    // A parse failure is logged and emitted as null instead of ending the flow.
                    val campaignInfoObject = try {
                        val campaignInfo = remoteConfig.getString(
                            Keys.CAMPAIGN_INFO.toCountryAndLanguageDependentKey(userCountryCode, userLanguageCode)
                        )

                        Gson().fromJson(campaignInfo, CampaignInfo::class.java)
                    } catch (exception: Exception) {
                        AppLogger.instance.error(exception)
                        null
                    }

                    emit(campaignInfoObject)
                }
            )
        }
    }

    /**
     * Listeners are called only after a real-time update has been activated, not when
     * fetchAndApply finishes.
     */
    override fun addOnFetchCompletedListener(listener: RemoteConfig.OnUpdateReceivedListener) {
        automaticUpdateListeners.add(listener)
    }

    override fun removeOnFetchCompletedListener(listener: RemoteConfig.OnUpdateReceivedListener) {
        automaticUpdateListeners.remove(listener)
    }

    override fun fetchMachineShopUrl(userCountryCode: String): String {
        return remoteConfig.getString(Keys.MACHINE_SHOP_URL.toCountryDependentKey(userCountryCode))
    }

    override fun fetchCapsulesShopUrl(userCountryCode: String): String {
        return remoteConfig.getString(Keys.CAPSULES_SHOP_URL.toCountryDependentKey(userCountryCode))
    }

    override fun fetchIntroVideoUrl(userCountryCode: String): String {
        return remoteConfig.getString(Keys.INTRO_VIDEO_URL.toCountryDependentKey(userCountryCode))
    }

    override fun fetchContactSupportPhoneNumber(userCountryCode: String): String {
        return remoteConfig.getString(Keys.CONTACT_SUPPORT_PHONE_NUMBER.toCountryDependentKey(userCountryCode))
    }

    override fun fetchVersionCheckUrl(): String {
        val versionCheckUrl = remoteConfig.getString(Keys.VERSION_CHECK_URL)

        // An empty value falls back to a URL built from the backend base setting.
        return versionCheckUrl.ifEmpty { VERSION_CHECK_URL_FALLBACK_VALUE }
    }

    override fun fetchAndApply(onCompleted: (() -> Unit)?) {
        // Real-time updates already keep the config current; the callback still runs so that
        // callers waiting on it carry on.
        if (areAutomaticUpdatesStarted) {
            AppLogger.instance.info("Automatic updates are enabled, skipping manual fetch")
            onCompleted?.invoke()

            return
        }

        AppLogger.instance.info("Fetching remote config")

        // onCompleted runs whether or not the fetch succeeds; failures are only logged.
        remoteConfig.fetchAndActivate()
            .addOnFailureListener { error -> AppLogger.instance.error(error) }
            .addOnCompleteListener { task ->

                if (task.isSuccessful) {
                    AppLogger.instance.info("Remote config fetched successfully")
                }

                onCompleted?.invoke()
            }
    }

    override fun startAutomaticUpdates() {

        this.remoteConfig.addOnConfigUpdateListener(
            object : ConfigUpdateListener {
                override fun onError(error: FirebaseRemoteConfigException) {
                    AppLogger.instance.error(error)
                }

                override fun onUpdate(configUpdate: ConfigUpdate) {
                    AppLogger.instance.info("Remote config update received, updated: ${configUpdate.updatedKeys}")

                    // Fetched values are not live until activated, so the trigger is flipped and
                    // listeners are told only after activation succeeds. Toggling rather than
                    // setting a fixed value guarantees the state flow sees a change every time.
                    remoteConfig.activate()
                        .addOnSuccessListener {
                            AppLogger.instance.info("Remote config updated successfully")

                            // Flipping the trigger makes campaign info collectors read the config again.
                            campaignInfoUpdateTrigger.update { !it }

                            automaticUpdateListeners.forEach { listener -> listener.onUpdateReceived() }
                        }
                }
            }
        )

        AppLogger.instance.info("Started listening for remote config updates")

        // Set after the listener is registered, so fetchAndApply skips manual fetches from here
        // on.
        areAutomaticUpdatesStarted = true
    }

    /**
     * For example, buyMachineURL with country NL becomes buyMachineURL_NL.
     */
    private fun String.toCountryDependentKey(userCountryCode: String): String =
        String.format(KEY_FORMAT_COUNTRY_DEPENDENT_VALUE, this, userCountryCode)

    private fun String.toCountryAndLanguageDependentKey(
        userCountryCode: String,
        userLanguageCode: String
    ): String = String.format(
        KEY_FORMAT_COUNTRY_AND_LANGUAGE_DEPENDENT_VALUE,
        this,
        userCountryCode,
        userLanguageCode
    )

    /**
     * With both codes, campaignInfo with DE and de becomes campaignInfo_DE_de.
     */
    companion object {
        private const val KEY_FORMAT_COUNTRY_DEPENDENT_VALUE = "%s_%s"
        private const val KEY_FORMAT_COUNTRY_AND_LANGUAGE_DEPENDENT_VALUE = "%s_%s_%s"
        // The backend's host is the base-URL setting that every service of the graph reads.
        private val VERSION_CHECK_URL_FALLBACK_VALUE
            get() = System.getProperty("standin.backend.url", "https://www.backend.example/") + "version-check/android.json"
    }
}
