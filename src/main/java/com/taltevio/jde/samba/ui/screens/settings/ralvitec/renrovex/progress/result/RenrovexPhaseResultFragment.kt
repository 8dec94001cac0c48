package com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.taltevio.jde.samba.databinding.FragmentBrewingResultBinding
import com.jdecoffee.lorbarista.R
import dagger.hilt.android.AndroidEntryPoint
import app.solnotro.RenrovexPhaseResultFragmentArgs
import descaleresult.RenrovexPhaseResultEvent
import descaleresult.RenrovexPhaseResultState
import app.solnotro.RenrovexPhaseResultViewModel
import extensions.applyRootInsets
import extensions.layoutContent
import app.solnotro.HiltFragmentBase
import mvi.Navigator
import by.kirich1409.viewbindingdelegate.viewBinding

@AndroidEntryPoint
class RenrovexPhaseResultFragment :
    HiltFragmentBase<RenrovexPhaseResultState, RenrovexPhaseResultEvent>() {
    override val viewModel: RenrovexPhaseResultViewModel by viewModels()

    private val navArgs: RenrovexPhaseResultFragmentArgs by navArgs()

    private val binding: FragmentBrewingResultBinding by viewBinding(FragmentBrewingResultBinding::bind)

    override val screenName: String = ""

    // Consumes back presses so the system back button does nothing on this screen.
    private val backCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }

    /**
     * Each render sets all three views from the single result value, so no view keeps text from an
     * earlier state.
     */
    override val content =
        layoutContent(R.layout.fragment_brewing_result) { state: RenrovexPhaseResultState ->
            binding.apply {
                resultImage.setImageResource(state.result.imageRes)
                titleText.setText(state.result.titleRes)
                messageText.setText(state.result.messageRes)
            }
        }

    /**
     * Every event ends the whole hosting activity rather than popping back, so continuing leaves
     * the renrovex flow entirely.
     */
    override val navigator: Navigator<RenrovexPhaseResultEvent> =
        Navigator { requireActivity().finish() }

    override fun applyInsets() {
        binding.apply {
            root.applyRootInsets()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The result comes only from the navigation arguments. The view model is given it before
        // tracking, so the tracked state matches what is shown.
        val result = navArgs.result
        viewModel.result = result
        viewModel.trackEvent(RenrovexPhaseResultState(result))

        binding.apply {
            continueButton.setOnClickListener {
                navigator.feedAction(
                    RenrovexPhaseResultEvent.ContinueClicked,
                )
            }
        }
        // Registered with the view lifecycle, so the back block is removed when the view is
        // destroyed and is not added twice on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }
}
