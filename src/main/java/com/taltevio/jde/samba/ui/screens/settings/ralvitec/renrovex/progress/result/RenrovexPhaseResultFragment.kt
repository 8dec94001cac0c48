package com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.taltevio.jde.samba.databinding.FragmentBrewingResultBinding
import com.jdecoffee.lorbarista.R
import dagger.hilt.android.AndroidEntryPoint
import app.callbacks.UiActionTask
import app.cyrivik.RenrovexEvent
import app.marker.screenLayout
import app.solnotro.RenrovexPhaseResultFragmentArgs
import app.solnotro.RenrovexPhaseResultObserver
import app.solnotro.RenrovexPhaseState
import app.solnotro.RenrovexPhaseResultViewModel
import extensions.applyWindowInsets
import app.solnotro.HiltFragmentBase
import by.kirich1409.viewbindingdelegate.viewBinding

@AndroidEntryPoint
class RenrovexPhaseResultFragment :
    HiltFragmentBase<RenrovexPhaseState, RenrovexEvent>() {
    override val viewModel: RenrovexPhaseResultViewModel by viewModels()

    private val navArgs: RenrovexPhaseResultFragmentArgs by navArgs()

    val binding: FragmentBrewingResultBinding by viewBinding(FragmentBrewingResultBinding::bind)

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
    override val bindingFactory =
        screenLayout(R.layout.fragment_brewing_result) { content ->
            val result = (content as RenrovexPhaseState).renrovexPhaseResult
            binding.apply {
                resultImage.setImageResource(result.imageRes)
                titleText.setText(result.titleRes)
                messageText.setText(result.messageRes)
            }
        }

    /**
     * Continuing asks for the flushing steps after descaling, the done screen after flushing, or
     * home after a cancel; the observer's event mode carries each out.
     */
    override val callback = RenrovexPhaseResultObserver(this, 1)

    override fun onViewReady() {
        binding.apply {
            root.applyWindowInsets()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The result comes only from the navigation arguments. The view model is given it before
        // it is shown, so the shown state matches what continuing acts on.
        val result = navArgs.result
        viewModel.renrovexPhaseResult = result
        viewModel.setState(RenrovexPhaseState(result))

        binding.apply {
            continueButton.setOnClickListener { UiActionTask(this@RenrovexPhaseResultFragment, 6).handleClick() }
            // The shared layout's done belongs to the brewing result.
            btnPositive.visibility = View.GONE
        }
        // Registered with the view lifecycle, so the back block is removed when the view is
        // destroyed and is not added twice on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }
}
