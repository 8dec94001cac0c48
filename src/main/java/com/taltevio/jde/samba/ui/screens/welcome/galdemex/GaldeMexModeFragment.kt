package com.taltevio.jde.samba.ui.screens.welcome.galdemex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.core.Callback
import app.galdemex.GaldeMexContent
import app.galdemex.GaldeMexEvent
import app.galdemex.GaldeMexModeBinder
import app.galdemex.GaldeMexModeHiltFragment
import app.galdemex.GaldeMexModeObserver
import app.galdemex.GaldeMexViewModel
import app.marker.screenLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jdecoffee.lorbarista.R
import extensions.applyWindowInsets
import extensions.setupToolbar

/**
 * Setup-mode step of machine setup; inflates the shared fragment_machine_setup layout and advances
 * with Continue.
 */
internal class GaldeMexModeFragment :
    GaldeMexModeHiltFragment<
        GaldeMexContent,
        GaldeMexEvent,
    >() {

    /** Also the delegate the UI kit's analytics callback reads the view model through. */
    val analyticsViewModelDelegate = viewModels<GaldeMexViewModel>()
    override val viewModel: GaldeMexViewModel by analyticsViewModelDelegate

    val binding by viewBinding(GaldeMexModeBinder)

    override val screenName: String = "machine_setup_setup_mode"

    /** The content and the step's events (the UI kit's start, its end) both go to the observer. */
    private val observer = GaldeMexModeObserver(this)

    override val bindingFactory = screenLayout(R.layout.fragment_machine_setup, Callback(observer::invoke))

    override val callback: Callback = Callback(observer::invoke)

    /** The continue button's action. */
    private val continueListener = Callback {
        viewModel.executeAction(GaldeMexEvent.Continue)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the layout is already inflated
        // when the binding reads it.
        binding.apply {
            continueButton.setOnClickListener {
                continueListener.invoke(Unit)
            }
            toolbar.setupToolbar()
        }
    }

    /**
     * Close handling and bottom padding are set here rather than in onViewCreated; they depend on
     * the base class deciding the view is ready.
     */
    override fun onViewReady() {
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        binding.root.applyWindowInsets()
    }
}
