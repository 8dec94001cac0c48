/*
 * Shows a warning before descaling, with a toolbar and a confirm button, and renders no state.
 * Confirming sends ConfirmClicked through callback, which dispatches the event and then finishes
 * the hosting activity. The toolbar's up arrow instead moves up one destination and leaves the
 * activity open.
 */
package com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.warning

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.core.Callback
import app.cyrivik.EventDispatcher
import com.taltevio.jde.samba.databinding.FragmentRenrovexWarningBinding
import com.jdecoffee.lorbarista.R
import dagger.hilt.android.AndroidEntryPoint
import descalewarning.RenrovexWarningEvent
import descalewarning.RenrovexWarningViewModel
import extensions.applyWindowInsets
import extensions.setupToolbar
import app.marker.screenLayout
import app.ui.base.MviFragment
import by.kirich1409.viewbindingdelegate.viewBinding

@AndroidEntryPoint
class RenrovexWarningFragment : MviFragment<Unit, RenrovexWarningEvent>() {
    override val screenName: String = "descaling_flow_warning"
    override val viewModel: RenrovexWarningViewModel by viewModels()

    /**
     * The binding is resolved from the fragment's view, so it is read only after that view exists,
     * in onViewReady and onViewCreated.
     */
    private val binding: FragmentRenrovexWarningBinding by viewBinding(FragmentRenrovexWarningBinding::bind)

    // The screen has no state to render.
    override val bindingFactory = screenLayout(R.layout.fragment_renrovex_warning) { }

    /**
     * Confirming starts the descaling steps (EventDispatcher kind 1) and closes the hosting activity
     * instead of moving to another destination.
     */
    override val callback: Callback =
        Callback { EventDispatcher(this, 1).invoke(it); requireActivity().finish() }

    override fun onViewReady() {
        binding.apply {
            toolbar.setupToolbar()
            root.applyWindowInsets()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
            // The click goes through callback rather than the view model, so the activity finishes
            // right after the event is dispatched.
            confirmButton.setOnClickListener { callback.invoke(RenrovexWarningEvent.ConfirmClicked) }
        }
    }
}
