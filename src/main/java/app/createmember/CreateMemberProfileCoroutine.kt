/*
 * Creates a household member on the IO dispatcher, then does the rest on the caller's context. It
 * hands the new member's ID and analytics consent to the screen and records user-ID and user-type
 * properties. Last, it emits the event that navigates to the success screen.
 */
package app.createmember

import analytics.event.UserIdProperty
import analytics.event.UserTypeProperty
import app.auth3.ButtonStyle
import app.drinks.mapping.categoryLabel
import app.household.sync.SwitchHouseholdMember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.params.HouseholdMemberCreationParams

suspend fun CreateMemberProfileViewModel.createMemberProfileCoroutine(settings: HouseholdMemberCreationParams) {
    // If creation throws, the exception propagates and no event or property is sent.
    val memberCreationResult = withContext(Dispatchers.IO) {
        SwitchHouseholdMember(repository, settings).invoke()
    }
    emitEvent(SetUserIdAndAnalyticsEnabledStatus(userId = memberCreationResult.id, isAnalyticsConsentGiven = settings.analyticsConsent))
    trackUserProperty(
        UserIdProperty(memberCreationResult.id)
    )
    trackUserProperty(
        UserTypeProperty(ButtonStyle.SECONDARY.categoryLabel())
    )
    emitEvent(CreateMemberSecondary())
}
