/*
 * Ends the renrovex flow: the done layout is inflated with an empty binder, the toolbar and insets
 * are set once the view is ready, and both exits close the hosting activity instead of stepping
 * back through earlier flow screens. Directions handed to the callback go to the navigation
 * controller.
 */
package com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.done

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import app.core.Callback
import app.marker.screenLayout

import com.taltevio.jde.samba.databinding.FragmentRenrovexFlowDoneBinding
import com.jdecoffee.lorbarista.R

import renrovex.RenrovexDoneFragmentBase
import renrovex.RenrovexFlowScreen

import extensions.applyWindowInsets
import extensions.setupToolbar

import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * Final renrovex screen, reported as "descaling_flow_finished". Both the primary button and back
 * finish the hosting activity.
 */
class RenrovexFlowDoneFragment : RenrovexDoneFragmentBase<Unit, NavDirections>() {

    private val binding by viewBinding(FragmentRenrovexFlowDoneBinding::bind)
    override val viewModel: RenrovexFlowScreen by viewModels()
    override val screenName: String
        get() = "descaling_flow_finished"
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = requireActivity().finish()
        }
    /**
     * The state type is Unit, so there is nothing to bind and the binder lambda stays empty.
     */
    override val bindingFactory = screenLayout(R.layout.fragment_renrovex_flow_done) { }
    /**
     * The direction arrives untyped and is cast to NavDirections so the navigation controller can
     * act on it.
     */
    override val callback = Callback { direction ->
        findNavController().navigate(direction as NavDirections)
    }

    override fun onViewReady() {
        binding.run {
            toolbar.setupToolbar()
            contentLayout.applyWindowInsets()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            primaryButton.setOnClickListener {
                requireActivity().finish()
            }
            // Tied to viewLifecycleOwner, the callback is removed when the view is destroyed, so a
            // recreated view does not stack duplicates.
            requireActivity()
                .onBackPressedDispatcher
                .addCallback(viewLifecycleOwner, backPressedCallback)
        }
    }
}
