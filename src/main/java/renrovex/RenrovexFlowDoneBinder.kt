/*
 * Binds a FragmentDescaleFlowDoneBinding by looking up five required children of the given root,
 * each under its expected view type. The lookup throws on the first child that is absent, and only
 * container, okButton and toolbar are handed to the binding along with the root.
 */
package renrovex

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.jdecoffee.lorbarista.R
import databinding.FragmentDescaleFlowDoneBinding
import androidx.viewbinding.ViewBindings

object RenrovexFlowDoneBinder : (View) -> FragmentDescaleFlowDoneBinding {
    override fun invoke(view: View): FragmentDescaleFlowDoneBinding {
        // Lookups run in this order, so the error names the first absent child.
        val container = ViewBindings.findChildViewById<View>(view, R.id.container) as ConstraintLayout?
            ?: throw missingView(view, R.id.container)
        // The image and text children are checked for presence and type but not kept.
        ViewBindings.findChildViewById<View>(view, R.id.image) as ShapeableImageView?
            ?: throw missingView(view, R.id.image)
        val okButton = ViewBindings.findChildViewById<View>(view, R.id.okButton) as MaterialButton?
            ?: throw missingView(view, R.id.okButton)
        // This id comes from com.google.firebase.abt.R rather than the app's own R.
        ViewBindings.findChildViewById<View>(view, com.google.firebase.abt.R.id.text) as MaterialTextView?
            ?: throw missingView(view, com.google.firebase.abt.R.id.text)
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?
            ?: throw missingView(view, R.id.toolbar)
        // The root itself must be a ConstraintLayout, or this cast throws.
        return FragmentDescaleFlowDoneBinding(view as ConstraintLayout, container, okButton, toolbar)
    }

    // Builds the error for the first required child view that could not be found.
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}
