/*
 * Lets the user rename a household member. After the base view setup, the member named by the
 * navigation arguments is loaded through the view model's coroutine launcher. Name edits go to an
 * ActionHandler and the save button to a UiActionTask. State and close events are handled by two
 * EditProfileObserver instances built with 0 and 1, while hasPendingChanges is the fragment's own
 * record of unsaved edits.
 */
package com.taltevio.jde.samba.ui.screens.settings.accountsettings.edithouseholdmemberprofile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.taltevio.jde.samba.databinding.FragmentEditProfileBinding
import com.jdecoffee.lorbarista.R
import ui.profile.BaseHiltFragment
import app.callbacks.UiActionTask
import app.core.Callback
import app.device2.ActionHandler
import app.marker.screenLayout
import ui.profile.EditProfileObserver
import dagger.hilt.android.AndroidEntryPoint
import ui.profile.CloseEditProfileEvent
import ui.profile.EditProfileFragmentArgs
import ui.profile.EditProfileState
import ui.profile.EditProfileViewModel
import ui.profile.loadMemberName
import extensions.applyWindowInsets
import extensions.hide
import by.kirich1409.viewbindingdelegate.viewBinding
import views.hideKeyboardOnFocus

@AndroidEntryPoint
internal class EditProfileFragment : BaseHiltFragment<EditProfileState, CloseEditProfileEvent>() {

    override val screenName: String = "edit_household_member_profile"

    override val viewModel by viewModels<EditProfileViewModel>()

    override val bindingFactory = screenLayout(R.layout.fragment_edit_profile, EditProfileObserver(0, this))

    override val callback: Callback = EditProfileObserver(1, this)

    val binding by viewBinding(FragmentEditProfileBinding::bind)

    /**
     * Set by any text change, and set by the checkbox when it is checked; unchecking the box
     * keeps changes already made in the text field.
     */
    var hasPendingChanges = false

    private val argsProvider: Lazy<EditProfileFragmentArgs> = navArgs<EditProfileFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        val profileViewModel = viewModel
        // The arguments are resolved here on the main thread before the coroutine starts; navArgs
        // throws if the fragment has no arguments bundle.
        val args = argsProvider.value
        profileViewModel.launchJob(profileViewModel.dispatcher) {
            profileViewModel.loadMemberName(args)
        }

        with(binding) {

            toolbar.hideKeyboardOnFocus()

            // The cast lets the handler receive the field's text as a String on each change.
            nameInput.textChangedListener = ActionHandler(this@EditProfileFragment, 2) as (String) -> Unit
            saveButton.setOnClickListener(UiActionTask(this@EditProfileFragment, 24))

            profileWarningCheckBox.setOnClickListener {
                // Logical OR only ever raises the flag: from false, checking gives false || true =
                // true, and a later uncheck gives true || false = true, so no click on the box
                // clears it.
                hasPendingChanges = hasPendingChanges || binding.profileWarningCheckBox.isChecked
            }
        }
    }

    override fun onViewReady() {

        binding.toolbar.hide()

        binding.root.applyWindowInsets()
    }
}
