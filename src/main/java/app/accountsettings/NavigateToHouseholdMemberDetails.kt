package app.accountsettings

import com.taltevio.jde.samba.domain.profile.models.HouseholdMember

/** Navigates to the household member details screen for the selected member. */
data class NavigateToHouseholdMemberDetails(val member: HouseholdMember) : AccountSettingsEvent
