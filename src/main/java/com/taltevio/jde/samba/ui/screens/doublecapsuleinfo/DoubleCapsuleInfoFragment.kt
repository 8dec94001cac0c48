/*
 * Shows a screen with a toolbar and one button whose content type is Unit, so no state is rendered
 * and bindingFactory binds nothing. The two user actions, the button and backHandler, go to the
 * view model as RecapsulateClicked and Back, and the view model decides where each one leads.
 */
package com.taltevio.jde.samba.ui.screens.doublecapsuleinfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.taltevio.jde.samba.databinding.FragmentDoubleCapsuleInfoBinding
import com.jdecoffee.lorbarista.R
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import doublecapsuleinfo.DoubleCapsuleInfoEvent
import app.ui.fragment.DoubleCapsuleInfoFragmentBase
import app.ui.fragment.DoubleCapsuleInfoFragment2
import by.kirich1409.viewbindingdelegate.viewBinding
import insets.Insets
import app.cyrivik.EventDispatcher
import app.marker.screenLayout
import extensions.applyInsets
import extensions.setupToolbar
import navigation.enableNavigateUp as setUpTopBar

@AndroidEntryPoint
class DoubleCapsuleInfoFragment :
    DoubleCapsuleInfoFragmentBase<Unit, DoubleCapsuleInfoEvent>() {
    private val binding by viewBinding(FragmentDoubleCapsuleInfoBinding::bind)
    override val viewModel: DoubleCapsuleInfoFragment2 by viewModels()

    override val screenName: String = "double_capsule_info"

    override val bindingFactory = screenLayout(R.layout.fragment_double_capsule_info) { }

    override val callback = EventDispatcher(this, 6)

    /**
     * Back is passed to the view model rather than popping the screen here, the same way the
     * button's click is handled below.
     */
    val backHandler =
        Callback {
            viewModel.handleAction(DoubleCapsuleInfoEvent.Back)
        }

    override fun onViewReady() {
        with(binding) {
            toolbar.setupToolbar()
            // The inset comes from the spacing_1x dimension, converted to whole pixels, so it
            // scales with the screen's density.
            root.applyInsets(Insets(0, resources.getDimensionPixelSize(R.dimen.spacing_1x), 7))
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setUpTopBar()
        binding.exploreDoubleCapsulesButton.setOnClickListener {
            viewModel.handleAction(DoubleCapsuleInfoEvent.RecapsulateClicked)
        }
    }
}
