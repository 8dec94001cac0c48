package com.taltevio.jde.samba.ui.screens.settings.ralvitec.contactsupport

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import app.marker.screenLayout
import app.ralvitec.ui.ContactSupportActionCell
import app.recommendation.items.ActionInvoker

import com.jdecoffee.lorbarista.R

import extensions.setupToolbar

import contactsupport.ContactSupportFragmentBase
import contactsupport.Content
import contactsupport.ContactSupportBinder
import contactsupport.ContactSupportConsumer
import contactsupport.ContactSupportEffectConsumer
import contactsupport.ContactSupportEvent
import contactsupport.ContactSupportViewModel
import contactsupport.loadContent

import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * Screen that lists support contact options and shows the app version, reported under the name
 * "contact_support".
 */
class ContactSupportFragment : ContactSupportFragmentBase<Content, ContactSupportEvent>() {

    val binding by viewBinding(ContactSupportBinder)
    override val viewModel: ContactSupportViewModel by viewModels()
    override val screenName: String
        get() = "contact_support"
    // The cells render from the content state; the copy and dial effects go to the effect consumer.
    override val bindingFactory = screenLayout(R.layout.fragment_contact_support, ContactSupportConsumer(this))
    override val callback = ContactSupportEffectConsumer(this)

    override fun onViewReady() {
        with(binding) {
            toolbar.setupToolbar()
            // The action cell group spaces its cells itself (spacing_2x above each).
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's up action goes through the activity's back dispatcher, so any registered
        // back callbacks still run.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        with(viewModel) {
            // The cells and the support number load on the view model's scope; the number itself
            // is read off the main thread.
            launchJob(exceptionHandler) { loadContent() }
        }
    }

    /** A tapped cell dials the support number or hands on the support link (the invoker's contact-support kind). */
    fun onActionCellClicked(cell: ContactSupportActionCell) {
        ActionInvoker(22, this, cell).invoke()
    }
}
