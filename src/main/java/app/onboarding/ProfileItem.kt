/*
 * Wraps a household member, optionally highlighted, as an onboarding entry keyed by the member's
 * id.
 */
package app.onboarding

import com.taltevio.jde.samba.domain.profile.models.HouseholdMember

class ProfileItem(
    val member: HouseholdMember,
    val highlighted: Boolean = false,
) : OnboardingButton {
    val uniqueId = member.id

    override fun getKey() = uniqueId
}
