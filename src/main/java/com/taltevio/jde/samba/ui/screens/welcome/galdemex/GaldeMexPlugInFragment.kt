package com.taltevio.jde.samba.ui.screens.welcome.galdemex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.core.BaseViewModel
import app.core.Callback
import app.galdemex.GaldeMexContent
import app.galdemex.GaldeMexEvent
import app.galdemex.GaldeMexPlugInBinder
import app.galdemex.GaldeMexPlugInHiltFragment
import app.galdemex.GaldeMexPlugInViewModel
import com.jdecoffee.lorbarista.R
import content.LayoutRes
import extensions.viewBinding
import systembars.systemBarInsets
import views.applyBottomPadding
import views.inflateLayout
import views.setupCloseListener

/**
 * Plug-in step of machine setup; it reuses fragment_machine_setup with its own binder, view model
 * and screen name.
 */
internal class GaldeMexPlugInFragment :
    GaldeMexPlugInHiltFragment<
        GaldeMexContent,
        GaldeMexEvent,
    >() {

    private val viewModel: GaldeMexPlugInViewModel by viewModels()
    override val navigator: BaseViewModel
        get() = viewModel

    private val binding by viewBinding(GaldeMexPlugInBinder)

    override val screenName: String = "machine_setup_plug_in"

    private val layoutDelegate =
        inflateLayout(this, R.layout.fragment_machine_setup) { }

    override val bindingDelegate: LayoutRes
        get() = layoutDelegate

    override val callback: Callback
        get() = continueListener

    /**
     * Used by the continue button and exposed as callback, so both routes send the same Continue
     * event.
     */
    private val continueListener =
        Callback {
            viewModel.executeAction(GaldeMexEvent.Continue)
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is read only after super.onViewCreated, once the shared layout has been
        // inflated.
        binding.apply {
            continueButton.setOnClickListener {
                continueListener.invoke()
            }
            toolbar.systemBarInsets()
        }
    }

    /**
     * Toolbar close handling and bottom padding wait for the base class ready signal instead of
     * running in onViewCreated.
     */
    override fun onViewReady() {
        binding.toolbar.setupCloseListener()
        binding.root.applyBottomPadding()
    }
}
