/*
 * Exposes the activity's view-model factory, store and creation extras as three deferred lambdas,
 * so callers can destructure them in that order.
 */
package app.allrecipes

import com.taltevio.jde.samba.ui.screens.inspiration.recipes.allrecipes.AllSpecialRecipesActivity

internal class AllSpecialRecipesViewModelProvider(private val activity: AllSpecialRecipesActivity) {

    operator fun component1() = { activity.defaultViewModelProviderFactory }

    operator fun component2() = { activity.viewModelStore }

    operator fun component3() = { activity.defaultViewModelCreationExtras }
}
