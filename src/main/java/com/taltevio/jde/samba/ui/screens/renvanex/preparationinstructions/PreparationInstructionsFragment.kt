/*
 * Shows three fixed preparation steps, each filled from a PreparationStep constant, and hides the
 * home bottom bar while the screen is in use. The PreparationInstructionsHost view model comes
 * from viewModels() and is exposed both as navigator and as viewModel. When the callback receives
 * a PreparationInstructionsEvent, the fragment pops back through the navigation controller.
 * onViewReady hands the toolbar and content layout to the adjust helpers, while onViewCreated
 * binds the step rows and both click handlers.
 */
package com.taltevio.jde.samba.ui.screens.renvanex.preparationinstructions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding.FragmentPreparationInstructionsBinding
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.jdecoffee.lorbarista.R
import extensions.adjustContent
import extensions.adjustToolbar
import app.marker.screenLayout
import app.binding.setImageResource
import app.binding.setNumberPadding
import app.binding.setStrengthLevel
import app.binding.setText
import app.callbacks.UiActionTask
import androidx.navigation.fragment.findNavController
import app.core.Callback
import preparation.PreparationBaseFragment
import preparation.PreparationInstructionsUiState as PreparationInstructionsEvent
import preparation.PreparationInstructionsHost
import preparation.PreparationStep

class PreparationInstructionsFragment: PreparationBaseFragment<
    Any,
    PreparationInstructionsEvent>() {
    override val screenName = "preparation_instructions"
    override val bindingFactory = screenLayout(R.layout.fragment_preparation_instructions) { }
    val binding by viewBinding(FragmentPreparationInstructionsBinding::bind)
    val navigator: PreparationInstructionsHost by viewModels()
    override val viewModel: PreparationInstructionsHost get() = navigator
    /**
     * Any event of this type navigates up, whatever it carries; every other value is ignored.
     */
    override val callback = Callback { if (it is PreparationInstructionsEvent) findNavController().navigateUp() }

    override fun onViewReady() = with(binding) {
        adjustToolbar(toolbar)
        adjustContent(contentLayout)
    }

    /**
     * Hiding the bar on resume rather than once at creation hides it again each time the screen
     * returns to the foreground; the type check leaves other host activities untouched.
     */
    override fun onResume() {
        super.onResume()
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).setBottomBarVisible(false)
        }
    }

    /**
     * The bar is restored in onDestroy, not onPause, so it stays hidden while the fragment is only
     * paused.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).setBottomBarVisible(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three rows follow the same pattern: thirdChild gets the padding and the step number,
        // secondChild the description, and firstChild the image. The blocks differ only in the
        // PreparationStep constant, so a new step needs its own row in the layout and its own
        // block here.
        with(binding.preparationInstructionOne) {
            thirdChild.setNumberPadding(R.dimen.spacing_0_25x)
            val step = PreparationStep.ONE
            thirdChild.setStrengthLevel(step.stepNumber)
            secondChild.setText(step.stepDescription)
            firstChild.setImageResource(step.stepImage)
        }

        with(binding.preparationInstructionTwo) {
            thirdChild.setNumberPadding(R.dimen.spacing_0_25x)
            val step = PreparationStep.TWO
            thirdChild.setStrengthLevel(step.stepNumber)
            secondChild.setText(step.stepDescription)
            firstChild.setImageResource(step.stepImage)
        }

        with(binding.preparationInstructionThree) {
            thirdChild.setNumberPadding(R.dimen.spacing_0_25x)
            val step = PreparationStep.THREE
            thirdChild.setStrengthLevel(step.stepNumber)
            secondChild.setText(step.stepDescription)
            firstChild.setImageResource(step.stepImage)
        }

        // The fragment passes itself and a fixed code to UiActionTask and does nothing else on
        // click.
        binding.gotItButton.setOnClickListener(UiActionTask(this, 22))

        // The toolbar's up arrow closes the screen; the main button also marks the instructions seen.
        binding.toolbar.setNavigationOnClickListener { navigator.navigateUp() }
    }
}
