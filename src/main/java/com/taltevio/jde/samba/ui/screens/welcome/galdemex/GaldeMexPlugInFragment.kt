/*
 * Hosts the machine setup plug-in step on the shared fragment_machine_setup layout and sends
 * Continue to its view model when the button is tapped. A single GaldeMexPlugInObserver instance
 * is both the layout's callback and the screen's callback, so content and events reach the same
 * object. Views are wired in onViewCreated, after the base class has inflated the layout, and the
 * back arrow and window insets are set up in onViewReady.
 */
package com.taltevio.jde.samba.ui.screens.welcome.galdemex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.core.Callback
import app.galdemex.GaldeMexContent
import app.galdemex.GaldeMexEvent
import app.galdemex.GaldeMexPlugInBinder
import app.galdemex.GaldeMexPlugInHiltFragment
import app.galdemex.GaldeMexPlugInObserver
import app.galdemex.GaldeMexPlugInViewModel
import app.marker.screenLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jdecoffee.lorbarista.R
import extensions.applyWindowInsets
import extensions.setupToolbar

internal class GaldeMexPlugInFragment :
    GaldeMexPlugInHiltFragment<
        GaldeMexContent,
        GaldeMexEvent,
    >() {

    override val viewModel: GaldeMexPlugInViewModel by viewModels()

    val binding by viewBinding(GaldeMexPlugInBinder)

    override val screenName: String = "machine_setup_plug_in"

    /** The content and the step's events both go to the observer. */
    private val observer = GaldeMexPlugInObserver(this)

    /**
     * The observer itself is passed here, not wrapped in a new Callback, so the layout and the
     * callback below share that one instance.
     */
    override val bindingFactory = screenLayout(R.layout.fragment_machine_setup, observer)

    override val callback: Callback = observer

    /**
     * Used by the continue button, so Continue is sent the one way.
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
        binding.apply {
            continueButton.setOnClickListener {
                continueListener.invoke(Unit)
            }
            toolbar.setupToolbar()
        }
    }

    override fun onViewReady() {
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        binding.root.applyWindowInsets()
    }
}
