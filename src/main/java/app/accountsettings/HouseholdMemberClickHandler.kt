/*
 * Turns a tap on a household member row into a NavigateToHouseholdMemberDetails event, which the
 * fragment's event observer turns into navigation.
 */
package app.accountsettings

import com.taltevio.jde.samba.domain.profile.models.HouseholdMember
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsFragment

/** Opens the details of the clicked household member. */
internal class HouseholdMemberClickHandler(private val fragment: AccountSettingsFragment) : (HouseholdMember) -> Unit {
    override fun invoke(member: HouseholdMember) {
        fragment.viewModel.emitEvent(NavigateToHouseholdMemberDetails(member))
    }
}
