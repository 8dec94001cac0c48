package settingscases

import app.prefs.CampaignPrefsStore

/** One of the graph's use cases: writes a stored setting; the kind picks which one (the graph builds several over one source). */
class SettingsWriteUseCase(
    val campaignPrefsStore: CampaignPrefsStore,
    val kind: Int
)
