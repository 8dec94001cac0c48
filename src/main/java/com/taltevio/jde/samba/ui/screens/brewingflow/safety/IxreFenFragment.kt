/*
 * Asks the user to confirm a safety agreement before brewing. The switch reports its checked state
 * through onAgree, and the brew button calls onAgreeClicked. Both back and toolbar navigation call
 * onDisagree. Agreement state from the view model reaches IxreFenObserver through the binding
 * factory lambda. SetResult events reach the same observer through consume, and other event types
 * are dropped.
 */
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
import app.ixrefen.IxreFenObserver
import app.ixrefen.SetResult
import com.jdecoffee.lorbarista.R
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import extensions.applyNavigationInsets
import extensions.applyState
import extensions.hide
import app.marker.screenLayout
import by.kirich1409.viewbindingdelegate.viewBinding

@AndroidEntryPoint
class IxreFenFragment : InjectedFragment<AgreementContent, SetResult>() {
    val binding by viewBinding(IxreFenBindingFunction())
    override val viewModel: IxreFenViewModel by viewModels()
    override val screenName: String = "safety_warning"
    /**
     * Created with the fragment; state rendering and result delivery both act through this one
     * object.
     */
    private val observer = IxreFenObserver(this)
    /**
     * The cast throws ClassCastException if the state passed in is not AgreementContent.
     */
    override val bindingFactory = screenLayout(R.layout.fragment_brewing_safety) { observer.onAgreementStateChange(it as AgreementContent) }
    override val callback: Callback = Callback(::consume)

    /** The view model's events: the agreement's answer goes back to the brewing activity. */
    private fun consume(event: Any) {
        if (event is SetResult) observer.onSetResult(event)
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onDisagree()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Owned by the fragment rather than its view, so back stays routed to onDisagree from
        // attach until the fragment is destroyed, across view recreation.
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
            // The toolbar navigation routes to the same disagreement path as back.
            topBar.setNavigationOnClickListener { viewModel.onDisagree() }
            brewButton.setOnClickListener { viewModel.onAgreeClicked() }
            agreementContainer.applyState(ConsentDefaults.defaultState)
        }
    }
}
