/*
 * Builds the country selection fragment's binding from its inflated root view. Each child is
 * looked up by ID, and a missing one stops binding at once with an exception that names the
 * resource. This means a layout that no longer matches the binding fails here rather than at first
 * use. The object is itself a View-to-binding function, so it can be passed wherever such a
 * factory is expected.
 */
package app.navigation

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.taltevio.jde.samba.databinding.FragmentCountrySelectionBinding
import com.taltevio.jde.samba.ui.components.CountrySelectionCellGroup
import com.jdecoffee.lorbarista.R

object CountrySelectionBindingFunction : (View) -> FragmentCountrySelectionBinding {
    override fun invoke(view: View): FragmentCountrySelectionBinding {
        val id = R.id.container
        val container = view.findViewById<ConstraintLayout>(id) ?: missingView(view, id)
        val id1 = R.id.continueButton
        val continueButton = view.findViewById<MaterialButton>(id1) ?: missingView(view, id1)
        val id2 = R.id.countrySelectionGroup
        val countrySelectionGroup =
            view.findViewById<CountrySelectionCellGroup>(id2) ?: missingView(view, id2)
        val id3 = R.id.description
        val description = view.findViewById<MaterialTextView>(id3) ?: missingView(view, id3)
        val id4 = com.google.firebase.abt.R.id.title
        val title = view.findViewById<MaterialTextView>(id4) ?: missingView(view, id4)
        val id5 = R.id.toolbar
        val toolbar = view.findViewById<MaterialToolbar>(id5) ?: missingView(view, id5)
        // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
        return FragmentCountrySelectionBinding(
            view as ConstraintLayout,
            continueButton,
            countrySelectionGroup,
            toolbar
        )
    }

    /**
     * Returning Nothing lets each elvis call site keep a non-null type. getResourceName turns the
     * numeric ID into its package:type/name form for the message.
     */
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
