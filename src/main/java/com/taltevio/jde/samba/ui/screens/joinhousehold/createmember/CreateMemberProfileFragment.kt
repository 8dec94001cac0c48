/*
 * Builds the screen where a household member enters a name and makes an analytics choice before
 * creating a profile. The layout comes from screenLayout with one CreateMemberProfileObserver, and
 * a second observer instance serves as the callback; the two differ only in the integer passed in.
 * onViewReady applies toolbar and keyboard insets. onViewCreated wires the create button, the
 * analytics checkbox, name input changes and pelleRaButton, and sets up up-navigation on the
 * toolbar.
 */
package com.taltevio.jde.samba.ui.screens.joinhousehold.createmember

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import app.binding.FragmentCreateMemberProfileBinding
import app.callbacks.MultiCallback
import app.callbacks.UiActionTask
import app.callbacks.UiActionWithArgTask
import app.createmember.CreateContent
import app.createmember.CreateMemberFragmentBase
import app.createmember.CreateMemberProfileEvent
import app.createmember.CreateMemberProfileObserver
import app.createmember.CreateMemberProfileViewModel
import app.marker.screenLayout
import extensions.applyWindowInsets as applyKeyboardInsets
import extensions.setupToolbar as applyToolbarInsets
import inputcells.TextInputCellState
import com.taltevio.jde.samba.ui.navigation.setupNavigateUp
import by.kirich1409.viewbindingdelegate.viewBinding

import com.jdecoffee.lorbarista.R

class CreateMemberProfileFragment :
    CreateMemberFragmentBase<CreateContent, CreateMemberProfileEvent>() {

    val binding by viewBinding(FragmentCreateMemberProfileBinding::bind)
    override val viewModel: CreateMemberProfileViewModel by viewModels()
    override val screenName: String = "create_household_member_account"
    override val bindingFactory = screenLayout(R.layout.fragment_create_member_profile, CreateMemberProfileObserver(this, 0))

    override val callback = CreateMemberProfileObserver(this, 1)

    override fun onViewReady() {
        with(binding) {
            toolbar.applyToolbarInsets()
            root.applyKeyboardInsets()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Whatever the base class does in onViewCreated finishes before any listener below is
        // attached.
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The create action gets one TextInputCellState built from both the name input and the
            // analytics checkbox, so it reads the two views together.
            createButton.setOnClickListener(UiActionWithArgTask(11, this@CreateMemberProfileFragment, TextInputCellState(nameInput, analyticsCheckbox)))
            analyticsCheckbox.setOnClickListener(UiActionTask(analyticsCheckbox, 0))
            // The parameter type is erased, so at runtime this cast only checks that the object is
            // a one-argument function.
            nameInput.textChangedListener = MultiCallback(this@CreateMemberProfileFragment, 16) as (String) -> Unit
            pelleRaButton.setOnClickListener(UiActionTask(this@CreateMemberProfileFragment, 14))
            toolbar.setupNavigateUp()
        }
    }
}
