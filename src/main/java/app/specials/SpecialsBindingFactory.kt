/*
 * Builds FragmentInspirationSpecialsBinding from an inflated view by looking up the specials
 * RecyclerView.
 */
package app.specials

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.taltevio.jde.samba.databinding.FragmentInspirationSpecialsBinding
import com.jdecoffee.lorbarista.R

object SpecialsBindingFactory {
    /**
     * A missing RecyclerView fails at once with the resource name of the absent id, and a root
     * that is not a NestedScrollView makes the cast throw.
     */
    val bindingFactory = { view: View ->
        val recyclerView: RecyclerView =
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.specialDrinksRecyclerView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.specialDrinksRecyclerView)
                )
        FragmentInspirationSpecialsBinding(
            view as NestedScrollView,
            recyclerView
        )
    }
}
