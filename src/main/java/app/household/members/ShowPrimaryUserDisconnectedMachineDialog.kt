/*
 * Emitted when no user devices exist; carries the member for the dialog result.
 */
package app.household.members

import com.taltevio.jde.samba.domain.profile.models.HouseholdMember

data class ShowPrimaryUserDisconnectedMachineDialog(val member: HouseholdMember) :
    MembersListEvent
