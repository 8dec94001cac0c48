/*
 * Turns an inflated all-capsules layout into its typed binding. Each required child is looked up
 * by ID in a fixed order, and the first one that is absent stops the work with a
 * NullPointerException naming its resource. The found views are passed, with the root cast to
 * NestedScrollView, into InspirationAllCapsulesBinding. The class cannot be instantiated, so
 * callers get the bind step only as a function value.
 */
package app.capsules.ui

import android.view.View
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.InspirationAllCapsulesBinding
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.ui.components.DescriptiveIllustrationView
import com.jdecoffee.lorbarista.R

/** Binds the all-capsules layout; throws if a required view is missing. */
class CapsuleBindingFactory private constructor() {
    companion object {
        /**
         * Each read yields a reference to the private bind function, in the form a view-binding
         * delegate takes.
         */
        val BIND_FUNCTION: (View) -> InspirationAllCapsulesBinding
            get() = ::bind

        private fun bind(view: View): InspirationAllCapsulesBinding {
            val capsuleList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.capsuleList)
                ?: throw missingView(view, R.id.capsuleList)
            val filterBadge = ViewBindings.findChildViewById<ImageView>(view, R.id.filterBadge)
                ?: throw missingView(view, R.id.filterBadge)
            val filterButton = ViewBindings.findChildViewById<ImageView>(view, R.id.filterButton)
                ?: throw missingView(view, R.id.filterButton)
            val filterChips = ViewBindings.findChildViewById<ChipGroup>(view, R.id.filterChips)
                ?: throw missingView(view, R.id.filterChips)
            val noResultsIllustration =
                ViewBindings.findChildViewById<DescriptiveIllustrationView>(view, R.id.noResultsIllustration)
                    ?: throw missingView(view, R.id.noResultsIllustration)
            // The title is only checked for presence; its lookup result is dropped and is not
            // given to the binding.
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.title)
                ?: throw missingView(view, R.id.title)
            return InspirationAllCapsulesBinding(
                view as NestedScrollView,
                capsuleList,
                filterBadge,
                filterButton,
                filterChips,
                noResultsIllustration,
            )
        }

        /**
         * Returns the exception instead of throwing it, so each lookup can throw it from its own
         * elvis branch.
         */
        private fun missingView(view: View, id: Int): NullPointerException {
            val name = view.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: $name")
        }
    }
}
