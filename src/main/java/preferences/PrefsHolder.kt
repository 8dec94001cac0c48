/*
 * Holds a CampaignPrefsStore; the kind argument is taken but not stored.
 */
package preferences

import app.prefs.CampaignPrefsStore

class PrefsHolder(
    val prefs: CampaignPrefsStore,
    @Suppress("UNUSED_PARAMETER") kind: Int,
)
