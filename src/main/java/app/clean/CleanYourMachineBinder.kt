/*
 * Builds the clean-machine screen binding from an inflated view. It looks up the instruction step
 * group and the toolbar by ID, fails at once if either is absent, and casts the root to
 * ConstraintLayout. A shared instance is exposed through the companion.
 */
package app.clean

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentCleanYourMachineBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.taltevio.jde.samba.ui.components.InstructionStepGroup
import com.jdecoffee.lorbarista.R

class CleanYourMachineBinder : (View) -> FragmentCleanYourMachineBinding {

    override fun invoke(view: View): FragmentCleanYourMachineBinding {
        // A missing ID gives null here, which the elvis turns into a NullPointerException naming
        // the resource.
        val instructionStepsContainer = ViewBindings.findChildViewById<View>(view, R.id.instructionStepsContainer) as InstructionStepGroup?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.instructionStepsContainer)}")
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.toolbar)}")

        // The cast throws ClassCastException if the root is not a ConstraintLayout.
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
