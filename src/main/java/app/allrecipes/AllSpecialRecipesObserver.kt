/*
 * Applies view-model output to the activity: new content retitles the toolbar and refills the
 * adapter, and each event shows a message built from a string resource.
 */
package app.allrecipes

import com.taltevio.jde.samba.ui.screens.inspiration.recipes.allrecipes.AllSpecialRecipesActivity
import com.jdecoffee.lorbarista.R
import app.marker.showMessage

internal class AllSpecialRecipesObserver(private val activity: AllSpecialRecipesActivity) {

    fun onContentChange(content: CategoryContent) {
        // The category's title resource is resolved first and placed into the formatted screen
        // title.
        activity.binding.toolbar.title = activity.getString(
            R.string.inspiration_all_recipes_title,
            activity.getString(content.category.titleRes)
        )
        activity.adapter.f(content.recipes)
    }

    fun onEvent(position: Position) = showMessage(
        activity,
        activity.getString(position.count)
    )
}
