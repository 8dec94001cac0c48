package com.taltevio.jde.samba.ui.screens.settings.ralvitec.contactsupport

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import base.Navigation

import com.jdecoffee.lorbarista.R

import extensions.applyStatusBarInsets
import extensions.baseViewConfig

import contactsupport.ContactSupportFragmentBase
import contactsupport.Content
import contactsupport.ContactSupportBinder
import contactsupport.ContactSupportEvent
import contactsupport.ContactSupportViewModel

import toolbar.setupToolbar

import by.kirich1409.viewbindingdelegate.viewBinding

import viewconfig.ViewBindingFactory

/**
 * Screen that lists support contact options and shows the app version, reported under the name
 * "contact_support".
 */
class ContactSupportFragment : ContactSupportFragmentBase<Content, ContactSupportEvent>() {

    val binding by viewBinding(ContactSupportBinder)
    override val viewModel: ContactSupportViewModel by viewModels()
    override val screenName: String
        get() = "contact_support"
    override val viewConfig: ViewBindingFactory = baseViewConfig(R.layout.fragment_contact_support) {
        // The toolbar's up action goes through the activity's back dispatcher, so any registered
        // back callbacks still run.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
    override val navigation: Navigation = Navigation { direction ->
        findNavController().navigate(direction)
    }

    override fun setupViews() {
        with(binding) {
            toolbar.applyStatusBarInsets()
            // The action cell group spaces its cells itself (spacing_2x above each).
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setupToolbar()
        with(viewModel) {
            // The app version is observed on the background context, which keeps that work off the
            // main thread.
            launch(backgroundContext) { observeAppVersion() }
        }
    }
}
