/*
 * Carries a campaign's title and content, plus a URL that may be absent.
 */
package campaign

data class CampaignInfo(
    val title: String,
    val content: String,
    val url: String?,
)
