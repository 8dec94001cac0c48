/*
 * Three function objects, each handing out one piece of the activity's view model machinery typed
 * as Any: its default factory, its ViewModelStore, or its default creation extras.
 */
package app.recipe.details

import com.taltevio.jde.samba.ui.screens.inspiration.recipes.recipedetails.SpecialRecipeDetailsActivity

internal class RecipeDetailsViewModelProvider(
    private val activity: SpecialRecipeDetailsActivity,
) : () -> Any
      {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}

private class RecipeDetailsViewModelProvider2(
    private val activity: SpecialRecipeDetailsActivity,
) : () -> Any
      {
    override fun invoke(): Any = activity.viewModelStore
}
private class RecipeDetailsViewModelProvider3(
    private val activity: SpecialRecipeDetailsActivity,
) : () -> Any
      {
    override fun invoke(): Any = activity.defaultViewModelCreationExtras

}
