package com.taltevio.jde.samba.ui.screens.renvanex.preparationinstructions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import binding.viewBinding
import app.binding.FragmentPreparationInstructionsBinding
import com.taltevio.jde.samba.ui.screens.home.HomeActivity
import com.jdecoffee.lorbarista.R
import extensions.adjustContent
import extensions.adjustToolbar
import extensions.layoutContent
import mvvm.EventHandler
import preparation.PreparationBaseFragment
import preparation.PreparationInstructionsEvent
import preparation.PreparationInstructionsHost
import preparation.PreparationStep

class PreparationInstructionsFragment: PreparationBaseFragment<
    Any,
    PreparationInstructionsEvent>() {
    override val screenName = "preparation_instructions"
    override val bindingFactory = layoutContent(this, R.layout.fragment_preparation_instructions) { }
    val binding by viewBinding(this, FragmentPreparationInstructionsBinding::bind)
    override val navigator: PreparationInstructionsHost by viewModels()
    override val eventHandler = EventHandler<PreparationInstructionsEvent> { }

    override fun onViewReady() = with(binding) {
        adjustToolbar(toolbar)
        adjustContent(contentLayout)
    }

    override fun onResume() {
        super.onResume()
        // The bottom bar is hidden only when this screen is hosted by HomeActivity; in any other
        // host the activity is left untouched.
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).setBottomBarVisible(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This restores the bottom bar hidden in onResume. It runs on fragment destroy, not on
        // view destroy.
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).setBottomBarVisible(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three step rows share one layout. Each row shows the step's number, its description
        // and its image.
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

        binding.gotItButton.setOnClickListener { }

        // The toolbar's up arrow is the only exit wired here; the main button has an empty click
        // handler.
        binding.toolbar.setNavigationOnClickListener { navigator.navigateUp() }
    }
}
