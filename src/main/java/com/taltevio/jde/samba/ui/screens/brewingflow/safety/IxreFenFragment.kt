package com.taltevio.jde.samba.ui.screens.brewingflow.safety

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import app.ixrefen.AgreementContent
import app.ixrefen.IxreFenBindingFunction
import app.ixrefen.IxreFenViewModel
import app.ixrefen.ConsentDefaults
import app.ixrefen.InjectedFragment
import app.ixrefen.SetResult
import com.jdecoffee.lorbarista.R
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import extensions.applyNavigationInsets
import extensions.applyState
import extensions.hide
import extensions.screenLayout
import viewbinding.viewBinding

@AndroidEntryPoint
class IxreFenFragment : InjectedFragment<AgreementContent, SetResult>() {
    val binding by viewBinding(IxreFenBindingFunction())
    override val viewModel: IxreFenViewModel by viewModels()
    override val title: String = "safety_warning"
    override val bindingFactory = screenLayout(R.layout.fragment_brewing_safety) { viewModel.onDisagree() }
    override val callback: Callback = Callback(::consume)

    /**
     * Back press is treated as disagreement, so leaving this screen never counts as consent.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onDisagree()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as owner in onAttach, so it stays active for the whole
        // fragment lifetime, not just the view's.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onViewReady() {
        with(binding) {
            topBar.hide()
            content.applyNavigationInsets()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            swAgree.setOnCheckedChangeListener { _, isChecked -> viewModel.onAgree(isChecked) }
            // The toolbar navigation routes to the same disagreement path as back and the layout
            // dismiss action.
            topBar.setNavigationOnClickListener { viewModel.onDisagree() }
            brewButton.setOnClickListener { viewModel.onAgreeClicked() }
            // The agreement container starts from the shared default consent state on every view
            // creation, including recreation.
            agreementContainer.applyState(ConsentDefaults.defaultState)
        }
    }
}
