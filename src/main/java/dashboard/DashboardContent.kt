/*
 * Immutable snapshot of what the dashboard shows. Nullable fields let a section be absent, and
 * campaignInfo defaults to null so callers without a campaign may omit it.
 */
package dashboard

import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import app.drink.BaristaDrinksContainer
import app.drink.StandardDrinksContainer
import campaign.CampaignInfo as CampaignInfo2
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink
import schedule.banner.ScheduleBannerItem as ScheduledDrinkItem

/**
 * Data-class equality compares all eight fields, so two snapshots differ if any section changes.
 */
data class DashboardContent(
    val standardDrinks: StandardDrinksContainer,
    val velsaTo: List<CustomDisplayDrink>?,
    val baristaDrinks: BaristaDrinksContainer?,
    val isViewAllVisible: Boolean,
    val baristaMode: BaristaMode,
    val flavourProfile: FlavourProfile,
    val scheduledDrinks: List<ScheduledDrinkItem>?,
    val campaignInfo: CampaignInfo2? = null
)
