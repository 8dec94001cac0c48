/*
 * Produces a flow of the campaign banner to show, or null, for the session's country and language.
 * The remote campaign flow is combined with the dismissed-banner flow, so a new value comes out
 * whenever either one changes. Each pair goes through CampaignBannerCombiner, which gives null
 * when a campaign lacks a title or content, or when its hash code equals the dismissed value.
 */
package campaign2

import app.core3.ContentRepository as CampaignViewModel
import campaign.CampaignInfo as CampaignInfo2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class CampaignInfoCollector(
    private val viewModel: CampaignViewModel,
) {
    // Any failure while loading the country code, the language code or the campaign emits null.
    fun campaignInfo(): Flow<CampaignInfo2?> = flow {
        val campaignFlow = try {
            val campaignCountryCode = viewModel.session.country() as? String
                ?: throw IllegalStateException("Expected non-null value")

            val languageCode =
                viewModel.session.language() as? String
                    ?: throw IllegalStateException("Expected non-null value")

            val combiner = CampaignBannerCombiner(viewModel)
            val newCampaignInfoFlow = viewModel.remoteConfig
                .campaignInfo(campaignCountryCode, languageCode)
                .combine(viewModel.campaignPrefs.dismissedFlow) { campaignBannerInfo, interval ->
                    combiner.combine(campaignBannerInfo, interval)
                }
                // Failures thrown by the combined flow itself end the flow with a single null.
                .catch { emit(null) }

            newCampaignInfoFlow
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the generic Exception handler below does not
            // swallow coroutine cancellation.
            throw e
        } catch (e: Exception) {
            emit(null)
            return@flow
        }
        // Collecting the combined flow outside the try means its later failures are not caught by
        // the setup handlers; the catch operator handles them instead.
        emitAll(campaignFlow)
    }
}
