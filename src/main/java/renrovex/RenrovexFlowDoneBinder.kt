package renrovex

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.jdecoffee.lorbarista.R
import databinding.FragmentDescaleFlowDoneBinding
import util.ViewLookup

/**
 * Binds the done screen's root view, throwing on the first required child that is absent; the
 * checks run in declaration order.
 */
object RenrovexFlowDoneBinder : (View) -> FragmentDescaleFlowDoneBinding {
    override fun invoke(view: View): FragmentDescaleFlowDoneBinding {
        val container = ViewLookup.findChildViewById(R.id.container, view) as ConstraintLayout?
            ?: throw missingView(view, R.id.container)
        // Looked up only to fail fast when missing; the binding does not keep it.
        ViewLookup.findChildViewById(R.id.image, view) as ShapeableImageView?
            ?: throw missingView(view, R.id.image)
        val okButton = ViewLookup.findChildViewById(R.id.okButton, view) as MaterialButton?
            ?: throw missingView(view, R.id.okButton)
        // The id comes from the firebase abt R class, not the app's, so the lookup depends on that
        // resource id being present in the merged resources.
        ViewLookup.findChildViewById(com.google.firebase.abt.R.id.text, view) as MaterialTextView?
            ?: throw missingView(view, com.google.firebase.abt.R.id.text)
        val toolbar = ViewLookup.findChildViewById(R.id.toolbar, view) as MaterialToolbar?
            ?: throw missingView(view, R.id.toolbar)
        // The root itself must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException rather than the missing-view error.
        return FragmentDescaleFlowDoneBinding(view as ConstraintLayout, container, okButton, toolbar)
    }

    // Builds the error for the first required child view that could not be found.
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}
