/*
 * Tracks a BuyCapsulesEvent, fetches the shareable link on the IO dispatcher, then emits
 * NavigateToUrl for it. Tracking comes before the fetch, so a failed fetch is still tracked.
 */
package app.recommendations

import analytics.event.BuyCapsulesEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareLinkLoader(
    private val viewModel: RecommendationsViewModel,
) {

    suspend fun load() {
        val event = BuyCapsulesEvent()
        viewModel.trackEvent(event)
        val shareLink = withContext(Dispatchers.IO) {
            viewModel.linkStore.fetchShareableLink()
        }

        viewModel.emitEvent(NavigateToUrl(shareLink))
    }
}
