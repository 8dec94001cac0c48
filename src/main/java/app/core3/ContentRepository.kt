package app.core3

import app.prefs.CampaignPrefsStore
import app.session.SessionListener
import com.taltevio.jde.samba.data.remote.config.RemoteConfig

/**
 * The graph's content repository: the content that remote config holds for the user's country
 * (the intro video that the play-video screen reads through `ConfigHolder(contentRepository(), 2)`).
 */
class ContentRepository(
    val remoteConfig: RemoteConfig,
    val session: SessionListener,
    // the last dismissed campaign's hash (the dashboard's campaign banner)
    val campaignPrefs: CampaignPrefsStore,
) {
    fun introVideoUrl(): String = remoteConfig.fetchIntroVideoUrl(session.country().orEmpty())
}
