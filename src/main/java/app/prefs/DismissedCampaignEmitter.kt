/*
 * Reads the last dismissed campaign id from the store's preferences and emits it once, or 0 when
 * absent.
 */
package app.prefs

import kotlinx.coroutines.flow.FlowCollector

class DismissedCampaignEmitter(
    private val store: CampaignPrefsStore,
) {

    suspend fun emitLastDismissed(collector: FlowCollector<Int>) {
        val key = PreferenceKey.LAST_DISMISSED_CAMPAIGN.key
        val id = store.getPreferences().getInt(key, 0)
        collector.emit(id)
    }
}
