/*
 * Shows a static explanation screen for analytics consent, with no view model and no-op callbacks.
 * onViewReady pads the toolbar and the root for system bars, and onViewCreated gives the toolbar
 * up-navigation.
 */
package com.taltevio.jde.samba.ui.screens.joinhousehold.pellera

import android.os.Bundle
import android.view.View

import com.taltevio.jde.samba.databinding.FragmentPelleRaBinding
import app.core.Callback
import app.marker.applySystemBarsPadding as applySystemBarInsets
import app.marker.screenLayout
import pellera.HiltPelleRaFragment
import com.taltevio.jde.samba.ui.navigation.setupNavigateUp
import by.kirich1409.viewbindingdelegate.viewBinding

import com.jdecoffee.lorbarista.R

class PelleRaFragment : HiltPelleRaFragment<Unit, Unit>() {

    private val binding by viewBinding(FragmentPelleRaBinding::bind)

    override val screenName: String = "analytics_consent_explanation"

    /**
     * Unlike the sibling screens, screenLayout receives an empty lambda here rather than an
     * observer instance.
     */
    override val bindingFactory = screenLayout(R.layout.fragment_analytics_details) { }

    /**
     * The empty Callback matches the Unit type parameters: the screen sends no events of its own.
     */
    override val callback = Callback { }

    // This screen has no view model of its own
    override val viewModel = null

    override fun onViewReady() {
        with(binding) {
            clToolbar.applySystemBarInsets()
            root.applySystemBarInsets()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.clToolbar.setupNavigateUp()
    }
}
