/*
 * Builds a SpecialRecipesBinding from an inflated root view by looking up three RecyclerView
 * children by id, in the order cocktails, coffee drinks, desserts. The first id missing in that
 * order throws a NullPointerException naming its resource, so later ids are never checked. The
 * root is cast to NestedScrollView, and that cast throws if the layout root is another type.
 * SpecialRecipesFragment passes this object to its viewBinding delegate as the factory.
 */
package inspiration.specialrecipes

import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.binding.SpecialRecipesBinding

import com.jdecoffee.lorbarista.R

object BindSpecialRecipesBinding : (View) -> SpecialRecipesBinding {
    override fun invoke(p1: View): SpecialRecipesBinding {
        val rootView = p1
        val id: Int = R.id.cocktailsList
        val view = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
        if (view != null) {
            val id2: Int = R.id.coffeeDrinksList
            val view2 = ViewBindings.findChildViewById<RecyclerView>(rootView, id2)
            if (view2 != null) {
                val id3: Int = R.id.dessertsList
                val view3 = ViewBindings.findChildViewById<RecyclerView>(rootView, id3)
                if (view3 != null) {
                    // The arguments follow the root in lookup order: cocktails, coffee drinks,
                    // desserts.
                    return SpecialRecipesBinding(rootView as NestedScrollView, view, view2, view3)
                }
                val resourceName = rootView.resources.getResourceName(id3)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            val resourceName1 = rootView.resources.getResourceName(id2)
            throw NullPointerException("Missing required view with ID: " + resourceName1)
        }
        val resourceName2 = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName2)
    }
}
