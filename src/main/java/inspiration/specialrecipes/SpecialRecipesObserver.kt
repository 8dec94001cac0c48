/*
 * One class serves as both state consumer and event callback and picks its behaviour by position.
 * State arrives as MenuContent, and its three lists are submitted to the fragment's matching
 * adapters. Events arrive as ActionCellItem: a ResourceIdHolder becomes a toast of that string,
 * and a NavigateToAllSpecialRecipes starts AllSpecialRecipesActivity.
 */
package inspiration.specialrecipes

import android.content.Context
import android.content.Intent

import app.core.Callback
import app.core.Consumer

import com.taltevio.jde.samba.ui.screens.inspiration.recipes.allrecipes.AllSpecialRecipesActivity

import extensions.showToast

// Position 0 renders the screen state; any other position handles emitted events.
class SpecialRecipesObserver(
    private val fragment: SpecialRecipesFragment,
    private val position: Int
) : Consumer, Callback {
    /**
     * A payload of the wrong type throws ClassCastException, and an event matching neither branch
     * below does nothing.
     */
    override fun invoke(p1: Any) {
        when (position) {
            0 -> {
                val item = p1 as MenuContent
                fragment.coffeeDrinksAdapter.submitList(item.coffeeDrinks)
                fragment.cocktailsAdapter.submitList(item.cocktails)
                fragment.dessertsAdapter.submitList(item.desserts)
            }
            else -> when (val event = p1 as ActionCellItem) {
                is ResourceIdHolder -> {
                    // The id comes from the clicked item's rowCount, sent by the view model's
                    // openRecipe.
                    val string = fragment.getString(event.resourceId)
                    fragment.requireContext().showToast(string)
                }
                is NavigateToAllSpecialRecipes -> {
                    val context: Context = fragment.requireContext()
                    val intent = Intent(context, AllSpecialRecipesActivity::class.java)
                    // The enum constant's name, such as COCKTAILS, is passed under the key
                    // category.
                    intent.putExtra("category", event.category.name)
                    fragment.startActivity(intent)
                }
            }
        }
    }
}
