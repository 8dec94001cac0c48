package app.device2

import com.taltevio.jde.samba.domain.drink.models.AbstractDrink
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.edithouseholdmemberprofile.EditProfileFragment
import ui.profile.EditProfileState

// The cases whose classes can't compile yet stand aside, unchanged, in ActionHandlerScreenRoles.kt (outside the
// build) and rejoin this `when` when their classes join.
class ActionHandler(
    private val target: Any?,
    private val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            8 -> (input as AbstractDrink).idLink == (target as AbstractDrink).idLink
            2 -> {
                // Case 2 updates the profile name on each edit.
                val vm = (target as EditProfileFragment).viewModel
                val newName = input as String

                vm.currentName = newName

                val state = vm.errorMessageFlow.value as? EditProfileState
                if (state != null) {
                    // Saving is allowed only for a non-blank name that differs from the original,
                    // e.g. "Ann" over "Ann" stays disabled.
                    val isValid = newName.isNotBlank() && newName != vm.originalName
                    vm.setState(EditProfileState(state.initialName, isValid))
                } else {
                    // Without a content state, the state is cleared instead of rebuilt.
                    vm.setState(null)
                }
                Unit
            }


            // A capsule of the all-capsules tab: its details.
            5 -> {
                (target as app.capsules.ui.InspirationFragment2).viewModel
                    .emitEvent(app.capsules.ui.NavigateToCapsuleDetails(input as com.taltevio.jde.samba.domain.recommendations.models.Capsule))
                Unit
            }

            else -> error("case $caseIndex stands aside in ActionHandlerScreenRoles.kt")
        }
    }
}
