/*
 * Handles values from the edit-profile screen by kind: kind 0 applies an EditProfileState to the
 * fragment's views, and any other kind treats the value as a CloseEditProfileEvent and opens
 * account settings.
 */
package ui.profile

import app.core.Callback
import app.core.Consumer
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsActivity
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.edithouseholdmemberprofile.EditProfileFragment

internal class EditProfileObserver(
    private val kind: Int,
    private val fragment: EditProfileFragment,
) : Callback, Consumer {
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as EditProfileState
                val binding =
                    this.fragment.binding
                // Fill the name input only the first time a state arrives.
                if (!this.fragment.hasPendingChanges) {
                    binding.nameInput.text = state.initialName
                    // Nothing here resets the flag, so later states only update the save button
                    // and never overwrite what the user typed.
                    this.fragment.hasPendingChanges = true
                }
                binding.saveButton.isEnabled = state.isSaveButtonEnabled
            }
            else -> {
                value as CloseEditProfileEvent
                val mContext = this.fragment.requireContext()
                val intent = AccountSettingsActivity.createIntent(mContext)
                this.fragment.startActivity(intent)
                // Finishing after starting the new activity closes the edit screen instead of
                // leaving it underneath.
                this.fragment.requireActivity().finish()
            }
        }
    }
}
