package preferences

import app.prefs.CampaignPrefsStore

/** One of the graph's use cases: reads a stored preference; the kind picks which one. */
class PreferenceUseCase(
    val campaignPrefsStore: CampaignPrefsStore,
    val kind: Int
)
