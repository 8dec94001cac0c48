/*
 * Defines the contract for reading per-country settings, campaign info as a flow, manual and
 * real-time refreshing, and update listeners. The fetch interval is a default property derived
 * from the file's hour constant.
 */
package com.taltevio.jde.samba.data.remote.config

import com.taltevio.jde.samba.data.remote.config.models.CampaignInfo
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.TimeUnit

/** How often we should fetch the remote config. */
private const val FETCH_INTERVAL_IN_HOURS = 12

interface RemoteConfig {

    fun campaignInfo(userCountryCode: String, userLanguageCode: String): Flow<CampaignInfo?>

    /**
     * 12 hours converts to 43200 seconds; implementations use it as the minimum fetch interval.
     */
    val fetchIntervalInSeconds: Long
        get() = TimeUnit.HOURS.toSeconds(FETCH_INTERVAL_IN_HOURS.toLong())

    fun addOnFetchCompletedListener(listener: OnUpdateReceivedListener)

    fun removeOnFetchCompletedListener(listener: OnUpdateReceivedListener)

    fun fetchMachineShopUrl(userCountryCode: String): String

    fun fetchCapsulesShopUrl(userCountryCode: String): String

    fun fetchIntroVideoUrl(userCountryCode: String): String

    fun fetchContactSupportPhoneNumber(userCountryCode: String): String

    fun fetchVersionCheckUrl(): String

    fun fetchAndApply(onCompleted: (() -> Unit)? = null)

    fun startAutomaticUpdates()

    /**
     * A fun interface, so a listener can be a lambda; removing it later needs that same instance.
     */
    fun interface OnUpdateReceivedListener {
        fun onUpdateReceived()
    }
}
