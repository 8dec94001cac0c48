package com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.warning

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.taltevio.jde.samba.databinding.FragmentRenrovexWarningBinding
import com.jdecoffee.lorbarista.R
import dagger.hilt.android.AndroidEntryPoint
import descalewarning.RenrovexWarningEvent
import descalewarning.RenrovexWarningViewModel
import extensions.applyRootInsets
import extensions.applyTopInsets
import extensions.layoutContent
import app.ui.base.MviFragment
import mvi.Navigator
import by.kirich1409.viewbindingdelegate.viewBinding
import views.setUpBackNavigation

@AndroidEntryPoint
class RenrovexWarningFragment : MviFragment<Unit, RenrovexWarningEvent>() {
    /**
     * This name identifies the screen in tracking and should stay stable.
     */
    override val screenName: String = "descaling_flow_warning"
    override val viewModel: RenrovexWarningViewModel by viewModels()

    private val binding: FragmentRenrovexWarningBinding by viewBinding(FragmentRenrovexWarningBinding::bind)

    // The screen has no state to render.
    override val content = layoutContent(R.layout.fragment_renrovex_warning) { _: Unit -> }

    /**
     * Confirming closes the hosting activity instead of moving to another destination.
     */
    override val navigator: Navigator<RenrovexWarningEvent> =
        Navigator { requireActivity().finish() }

    override fun applyInsets() {
        binding.apply {
            toolbar.applyTopInsets()
            root.applyRootInsets()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The toolbar back arrow stays active on this screen, unlike the progress screens,
            // which block back.
            toolbar.setUpBackNavigation()
            confirmButton.setOnClickListener { navigator.feedAction(RenrovexWarningEvent.ConfirmClicked) }
        }
    }
}
