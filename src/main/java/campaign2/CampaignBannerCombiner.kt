package campaign2

import app.core3.ContentRepository as CampaignViewModel
import campaign.CampaignInfo as CampaignInfo2
import com.taltevio.jde.samba.data.remote.config.models.CampaignInfo

internal class CampaignBannerCombiner(
    private val viewModel: CampaignViewModel,
) {
    /**
     * Builds a [CampaignInfo2] from [newCampaignBannerEntity] when it has both a title and a content,
     * and returns it only when its hash code differs from [newInterval]; otherwise returns null.
     */
    fun combine(
        newCampaignBannerEntity: CampaignInfo?,
        newInterval: Int,
    ): CampaignInfo2? {
        // A null entity, or one missing a title or a content, becomes a null banner, whose hash
        // code is 0, so null is returned whenever the interval is nonzero.
        return newCampaignBannerEntity
            ?.takeIf { it.title != null && it.content != null }
            ?.run {
                CampaignInfo2(
                    title = this.title!!,
                    content = this.content!!,
                    url = this.url,
                )
            }.let { campaignBannerInfo ->
                val campaignInfoHashCode = campaignBannerInfo.hashCode()
                // The early return leaves combine with the banner; if the hash equals the
                // interval, the block is skipped and the let result is null.
                campaignInfoHashCode.takeIf { it != newInterval }?.run {
                    return campaignBannerInfo
                }
            }
    }
}
