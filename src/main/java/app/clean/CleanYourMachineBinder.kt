package app.clean

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentCleanYourMachineBinding
import aq.g0_2
import com.google.android.material.appbar.MaterialToolbar
import com.taltevio.jde.samba.ui.components.InstructionStepGroup
import com.jdecoffee.lorbarista.R

/**
 * Builds the typed binding for the clean-your-machine layout. Both child views are required, so a
 * layout without either one fails here and not later on first use.
 */
class CleanYourMachineBinder : (View) -> FragmentCleanYourMachineBinding {

    override fun invoke(view: View): FragmentCleanYourMachineBinding {
        val instructionStepsContainer = g0_2.m(R.id.instructionStepsContainer, view) as InstructionStepGroup?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.instructionStepsContainer)}")
        val toolbar = g0_2.m(R.id.toolbar, view) as MaterialToolbar?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.toolbar)}")

        // The root is cast to ConstraintLayout, so inflating any other root type throws
        // ClassCastException.
        return FragmentCleanYourMachineBinding(
            view as ConstraintLayout,
            instructionStepsContainer,
            toolbar
        )
    }

    companion object {
        val BINDER = CleanYourMachineBinder()
    }
}
