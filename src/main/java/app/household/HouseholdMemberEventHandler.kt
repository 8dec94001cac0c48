/*
 * Handles output of a household member details fragment. Kind 0 takes state values and writes the
 * member's name into the binding. Any other kind takes one-off events: it either opens a
 * non-cancelable remove confirmation alert or navigates to the account settings result, passing
 * the member's name.
 */
package app.household

import app.core.Callback
import app.core.Consumer
import app.ui.navigation.navigate
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.householdmemberdetails.HouseholdMemberDetailsFragment
import com.jdecoffee.lorbarista.R

/** Renders the screen state when [kind] is 0 and handles one-off events otherwise. */
class HouseholdMemberEventHandler(
    private val fragment: HouseholdMemberDetailsFragment,
    private val kind: Int,
) : Consumer, Callback {
    /**
     * The value is cast without a check, so a value of the wrong type for the kind throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as MemberContent
                // Only the name is taken from the state.
                fragment.binding.householdMemberName.text = state.member.name
            }

            else -> when (val event = value as HouseholdMemberEvent) {
                is ShowRemoveProfileConfirmationDialog -> fragment.showAlert(
                    message = fragment.getString(
                        R.string.household_member_remove_alert_title,
                        event.memberName,
                    ),
                    messageRes = R.string.household_member_remove_alert_description,
                    cancelable = false,
                    confirmTextRes = R.string.action_remove,
                    cancelTextRes = R.string.action_cancel,
                    null,
                    actions = HouseholdMemberActions(fragment, 1),
                )

                is NavigateToAccountSettingsResult -> fragment.navigate(
                    NavigateToAccountSettingsResultArgs(event.result)
                        .setMemberName(event.memberName),
                )
            }
        }
    }
}
