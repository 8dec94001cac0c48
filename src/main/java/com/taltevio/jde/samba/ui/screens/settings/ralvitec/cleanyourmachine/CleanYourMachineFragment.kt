/*
 * Shows a fixed three-step guide to cleaning the machine. onViewCreated builds one
 * InstructionStepView for each hard-coded InstructionStep and appends it to the steps container in
 * list order. The screen has no state or events, since both type parameters are Unit. Its callback
 * and layout block are empty, so all content comes from string and drawable resources. onViewReady
 * sets up the toolbar and applies window insets to the steps container.
 */
package com.taltevio.jde.samba.ui.screens.settings.ralvitec.cleanyourmachine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.clean.CleanYourMachineHiltFragment
import app.clean.CleanYourMachineFragment2
import app.clean.InstructionStep
import app.binding.FragmentCleanYourMachineBinding
import com.taltevio.jde.samba.ui.components.InstructionStepView
import com.jdecoffee.lorbarista.R
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.applyWindowInsets
import app.marker.screenLayout
import extensions.setupToolbar
import navigation.enableNavigateUp

@AndroidEntryPoint
class CleanYourMachineFragment :
    CleanYourMachineHiltFragment<Unit, Unit>() {

    override val viewModel: CleanYourMachineFragment2 by viewModels()
    override val callback = Callback { }

    private val binding by viewBinding(FragmentCleanYourMachineBinding::bind)
    override val screenName: String = "clean_machine"

    override val bindingFactory = screenLayout(R.layout.fragment_clean_your_machine) { }

    override fun onViewReady() {
        binding.toolbar.setupToolbar()
        binding.instructionStepsContainer.applyWindowInsets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.enableNavigateUp()
        val stepsContainer = binding.instructionStepsContainer
        // This clears any children already in the container, so it ends up holding only the steps
        // added below.
        stepsContainer.removeAllViews()

        // Each step holds resource ids for its order label, subtitle, description and image, in
        // that order. The list order sets the display order.
        val steps = listOf(
            InstructionStep(
                R.string.settings_machine_settings_clean_machine_instructions_order_1,
                R.string.settings_machine_settings_clean_machine_instructions_subtitle_1,
                R.string.settings_machine_settings_clean_machine_instructions_description_1,
                R.drawable.clean_machine_instructions_step_1,
            ),
            InstructionStep(
                R.string.settings_machine_settings_clean_machine_instructions_order_2,
                R.string.settings_machine_settings_clean_machine_instructions_subtitle_2,
                R.string.settings_machine_settings_clean_machine_instructions_description_2,
                R.drawable.clean_machine_instructions_step_2,
            ),
            InstructionStep(
                R.string.settings_machine_settings_clean_machine_instructions_order_3,
                R.string.settings_machine_settings_clean_machine_instructions_subtitle_3,
                R.string.settings_machine_settings_clean_machine_instructions_description_3,
                R.drawable.clean_machine_instructions_step_3,
            )
        )

        // Worked example: if the second step's order text reads "2", the number shown is 2. If the
        // text is not numeric, index 1 gives 1 + 1 = 2.
        steps.forEachIndexed { index, step ->
            // The order text falls back to the position when it is not a number.
            val stepNumber = getString(step.stepNumberRes).toIntOrNull() ?: (index + 1)
            val subtitle = getString(step.subtitleRes)
            val description = getString(step.descriptionRes)
            // A fresh view is built for each step using the container's context, and its text,
            // number and image are set before it is attached.
            val instruction = InstructionStepView(stepsContainer.context, null).apply {
                this.subtitle = subtitle
                this.description = description
                setStepNumber(stepNumber)
                setImage(step.imageRes)
            }
            // addView appends the view at the end, so the steps appear top to bottom in list
            // order.
            stepsContainer.addView(instruction)
        }
    }
}
