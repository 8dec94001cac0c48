/*
 * Inflates the barista quiz layout and resolves each view the binding needs, failing fast when one
 * is absent. Top-level views are looked up from the inflated root, while description, item list,
 * question number and title are looked up inside questionContainer, which becomes the root of a
 * nested InstructionCardBinding. The root comes back detached, so attaching it is left to the
 * caller. As a Function1 it can be passed wherever a LayoutInflater-to-binding factory is
 * expected.
 */
package app.flow5

import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import app.binding.ActivityBaristaQuizBinding
import app.binding.InstructionCardBinding
import com.taltevio.jde.samba.ui.components.DescriptiveIllustrationView
import com.jdecoffee.lorbarista.R

object ActivityBaristaQuizBindingInflater :
    Function1<LayoutInflater, ActivityBaristaQuizBinding> {
    override fun invoke(p1: LayoutInflater): ActivityBaristaQuizBinding {
        // A null parent with attachToRoot false returns the layout's own root unattached, with its
        // layout params not resolved against any parent.
        val view = p1.inflate(R.layout.activity_barista_quiz, null, false)
        val descriptiveIllustration =
            ViewBindings.findChildViewById<DescriptiveIllustrationView>(view, R.id.descriptiveIllustration)
                ?: missingView(view, R.id.descriptiveIllustration)
        // questionContainer has to be found first, because the next four views are looked up only
        // inside it.
        val questionContainer = ViewBindings.findChildViewById<View>(view, R.id.questionContainer)
            ?: missingView(view, R.id.questionContainer)
        val description = ViewBindings.findChildViewById<MaterialTextView>(questionContainer, R.id.description)
            ?: missingView(questionContainer, R.id.description)
        val questionItemsRecyclerView =
            ViewBindings.findChildViewById<RecyclerView>(questionContainer, R.id.questionItemsRecyclerView)
                ?: missingView(questionContainer, R.id.questionItemsRecyclerView)
        val questionNumber = ViewBindings.findChildViewById<MaterialTextView>(questionContainer, R.id.questionNumber)
            ?: missingView(questionContainer, R.id.questionNumber)
        val title = ViewBindings.findChildViewById<MaterialTextView>(questionContainer, R.id.title)
            ?: missingView(questionContainer, R.id.title)
        val questionLayout = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.questionLayout)
            ?: missingView(view, R.id.questionLayout)
        val questionNavigation = ViewBindings.findChildViewById<ComposeView>(view, R.id.questionNavigation)
            ?: missingView(view, R.id.questionNavigation)
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            ?: missingView(view, R.id.toolbar)
        val waitingForResultsLayout =
            ViewBindings.findChildViewById<NestedScrollView>(view, R.id.waitingForResultsLayout)
                ?: missingView(view, R.id.waitingForResultsLayout)
        // Both casts throw ClassCastException unless the layout's root and questionContainer are
        // ConstraintLayouts.
        return ActivityBaristaQuizBinding(
            view as ConstraintLayout, InstructionCardBinding(
                questionContainer as ConstraintLayout,
                description,
                questionItemsRecyclerView,
                questionNumber,
                title,
                0
            ), questionLayout, questionNavigation, toolbar, waitingForResultsLayout
        )
    }

    /**
     * Returns Nothing so it can follow any ?: lookup, turning a null result into a
     * NullPointerException whose message carries the full resource name of the missing ID.
     */
    private fun missingView(view: View, missingId: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
}
