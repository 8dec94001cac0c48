package com.taltevio.jde.samba.ui.screens.welcome.galdemex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.core.BaseViewModel
import app.core.Callback
import app.galdemex.GaldeMexContent
import app.galdemex.GaldeMexEvent
import app.galdemex.GaldeMexModeBinder
import app.galdemex.GaldeMexModeHiltFragment
import app.galdemex.GaldeMexViewModel
import com.jdecoffee.lorbarista.R
import content.LayoutRes
import extensions.viewBinding
import systembars.systemBarInsets
import views.applyBottomPadding
import views.inflateLayout
import views.setupCloseListener

/**
 * Setup-mode step of machine setup; inflates the shared fragment_machine_setup layout and advances
 * with Continue.
 */
internal class GaldeMexModeFragment :
    GaldeMexModeHiltFragment<
        GaldeMexContent,
        GaldeMexEvent,
    >() {

    private val viewModel: GaldeMexViewModel by viewModels()
    override val navigator: BaseViewModel
        get() = viewModel

    private val binding by viewBinding(GaldeMexModeBinder)

    override val screenName: String = "machine_setup_setup_mode"

    private val layoutDelegate = inflateLayout(this, R.layout.fragment_machine_setup) { }

    override val bindingDelegate: LayoutRes
        get() = layoutDelegate

    override val callback: Callback
        get() = continueListener

    /**
     * One listener serves both the button and the base class callback, so Continue is sent the
     * same way from either path.
     */
    private val continueListener = Callback {
        viewModel.executeAction(GaldeMexEvent.Continue)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the layout from layoutDelegate is already inflated
        // when the binding reads it.
        binding.apply {
            continueButton.setOnClickListener {
                continueListener.invoke()
            }
            toolbar.systemBarInsets()
        }
    }

    /**
     * Close handling and bottom padding are set here rather than in onViewCreated; they depend on
     * the base class deciding the view is ready.
     */
    override fun onViewReady() {
        binding.toolbar.setupCloseListener()
        binding.root.applyBottomPadding()
    }
}
