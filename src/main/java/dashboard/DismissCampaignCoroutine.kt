/*
 * Records a dismissed campaign by storing its hashCode under the LAST_DISMISSED_CAMPAIGN
 * preference key, then flips the Boolean held by ForegroundState.flow.
 */
package dashboard

import campaign.CampaignInfo as CampaignInfo2
import app.prefs.PreferenceKey
import app.prefs.ForegroundState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class DismissCampaignCoroutine(
    private val viewModel: DashboardViewModel,
    private val campaign: CampaignInfo2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val hashCode = campaign.hashCode()
        val preferences = viewModel.notificationService.prefs
        val presentationState = hashCode
        val key = PreferenceKey.LAST_DISMISSED_CAMPAIGN.key
        preferences.putInt(presentationState, key)
        // update reapplies the lambda until its compare-and-set succeeds; a non-Boolean current
        // value would throw ClassCastException at the cast.
        ForegroundState.flow.update { foregroundState ->
            (foregroundState as Boolean).not()
        }
    }
}
