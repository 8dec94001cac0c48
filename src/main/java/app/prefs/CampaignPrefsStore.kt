/*
 * Turns the stored last-dismissed campaign id into a flow that reads the preferences again on
 * every ForegroundState.flow emission.
 */
package app.prefs

import android.content.SharedPreferences
import app.ui2.PreferenceStore
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

class CampaignPrefsStore(
    private val prefs: SharedPreferences
) : PreferenceStore() {

    /**
     * transformLatest cancels a read still in progress when a newer emission arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val dismissedFlow: Flow<Int> = ForegroundState
        .flow
        .transformLatest { DismissedCampaignEmitter(this@CampaignPrefsStore).emitLastDismissed(this) }

    override fun getPreferences(): SharedPreferences = prefs
}
