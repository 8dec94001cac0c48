package com.taltevio.jde.samba.ui.screens.joinhousehold.createmember

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.taltevio.jde.samba.databinding.FragmentCreateMemberProfileBinding
import app.core.Callback
import com.taltevio.jde.samba.ui.extensions.applyKeyboardInsets
import com.taltevio.jde.samba.ui.extensions.applyToolbarInsets
import com.taltevio.jde.samba.ui.extensions.bindingFactory
import com.taltevio.jde.samba.ui.navigation.setupNavigateUp
import com.taltevio.jde.samba.ui.viewbinding.viewBinding

import com.jdecoffee.lorbarista.R

/**
 * Form for a new household member's profile; rendering and events come from the base class through
 * this view model.
 */
class CreateMemberProfileFragment :
    CreateMemberFragmentBase<CreateContent, CreateMemberProfileEvent>() {

    private val binding by viewBinding(FragmentCreateMemberProfileBinding::bind)
    override val viewModel: CreateMemberProfileViewModel by viewModels()
    override val screenName: String = "create_household_member_account"
    override val stateBinder = bindingFactory(R.layout.fragment_create_member_profile) { }

    override val callback = Callback { }

    override fun onViewReady() {
        with(binding) {
            // The root takes keyboard insets rather than system bar insets so the PIN field and
            // create button stay visible while typing.
            clToolbar.applyToolbarInsets()
            root.applyKeyboardInsets()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The click and text listeners here are empty, so tapping create, toggling the PIN, or
            // typing triggers nothing from this fragment.
            mbCreate.setOnClickListener { }
            cbShowPin.setOnClickListener { }
            etPin.setTextChangedListener { }
            clToolbar.setupNavigateUp()
        }
    }
}
