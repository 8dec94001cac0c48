/*
 * Click callback bound to one campaign. Action id 0 launches DismissCampaignCoroutine under the
 * view model's exception handler. Any other id emits NavigateToUrl for the campaign url and does
 * nothing when the url is null.
 */
package dashboard

import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment
import campaign.CampaignInfo as CampaignInfo2

class DashboardClickAction(
    private val fragment: DashboardFragment,
    private val campaign: CampaignInfo2,
    private val actionId: Int
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                val viewModel = fragment.viewModel
                viewModel.launchJob(viewModel.exceptionHandler, DismissCampaignCoroutine(viewModel, campaign))
            }
            else -> {
                val viewModel = fragment.viewModel
                campaign.url?.let {
                    viewModel.emitEvent(NavigateToUrl(it))
                }
            }
        }
    }
}
