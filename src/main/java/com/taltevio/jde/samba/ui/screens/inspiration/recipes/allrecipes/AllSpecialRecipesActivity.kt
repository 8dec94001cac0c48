/*
 * Shows a two-column grid of recipes for one inspiration category named in the launching intent.
 * onCreate sets up the list adapter, layout and toolbar, then calls super.onCreate. It then starts
 * collecting CategoryContent from the view model into an observer, and finally pushes a
 * CategoryContent built from that category's fixed recipe set. Events from the screen arrive
 * through the callback as Position values.
 */
package com.taltevio.jde.samba.ui.screens.inspiration.recipes.allrecipes

import app.adapter.ItemLimiter
import adapter.recipeItemDelegate
import app.allrecipes.AllSpecialRecipesObserver
import app.allrecipes.AllSpecialRecipesViewModel
import app.allrecipes.CategoryContent
import app.allrecipes.Position
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.GridLayoutManager
import app.core.BaseViewModel
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityAllSpecialRecipesBinding
import app.items.IdentifiedItem
import app.recipe.InspirationCategory
import app.recipe.SambaSpecialRecipe
import app.recipes.data.DessertRecipes
import activitybinding.activityViewBinding

@AndroidEntryPoint
class AllSpecialRecipesActivity : Hilt_AllSpecialRecipesActivity<CategoryContent, Position>() {

    override val viewModel: BaseViewModel by viewModels<AllSpecialRecipesViewModel>()
    override val screenName: String = "all_recipes"

    override val bindingDelegate = activityViewBinding(ActivityAllSpecialRecipesBinding::inflate) { }

    /**
     * Each event is cast to Position, so any other event type throws ClassCastException. A fresh
     * AllSpecialRecipesObserver is built for every event rather than shared.
     */
    override val callback = Callback { AllSpecialRecipesObserver(this).onEvent(it as Position) }

    lateinit var adapter: ItemLimiter

    val binding: ActivityAllSpecialRecipesBinding
        get() = bindingDelegate.binding

    override fun onCreate(savedInstanceState: Bundle?) {
        adapter = ItemLimiter(3).apply {
            addDelegate(recipeItemDelegate { })
        }
        binding.recipesList.layoutManager =
            GridLayoutManager(this, 2)
        binding.recipesList.adapter = adapter

        binding.toolbar.setNavigationOnClickListener { finish() }

        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Only flow values that are CategoryContent reach onContentChange, so the state set
            // below is shown through this collector. Collection runs in lifecycleScope and ends
            // when the activity is destroyed.
            viewModel.errorMessageFlow.filterIsInstance<CategoryContent>().collect(AllSpecialRecipesObserver(this@AllSpecialRecipesActivity)::onContentChange)
        }

        // A missing extra becomes an empty string, which valueOf rejects with
        // IllegalArgumentException. The launcher must therefore pass the exact name of an
        // InspirationCategory constant.
        val category = intent.extras?.getString("category").orEmpty().let { InspirationCategory.valueOf(it) }

        // The state is set after super.onCreate, so the view model is ready when it is called.
        viewModel.setState(
            CategoryContent(
                category,
                when (category) {
                    // The when has no else branch, so it must cover every InspirationCategory
                    // constant, and a new constant needs its own branch here. Each chosen recipe
                    // becomes an IdentifiedItem holding its title, image, URL and analytics name.
                    InspirationCategory.COCKTAILS -> listOf(DessertRecipes.tonicCoconutCoffee)
                    InspirationCategory.COFFEE_DRINKS -> listOf(
                        DessertRecipes.cardamomFigFusion,
                        DessertRecipes.creamyCocoaCraving,
                        DessertRecipes.roseleafKiss
                    )
                    InspirationCategory.DESSERTS -> DessertRecipes.dessertRecipes() as List<SambaSpecialRecipe>
                }.mapTo(ArrayList()) { recipe ->
                    IdentifiedItem(
                        recipe.titleRes,
                        recipe.imageRes,
                        recipe.urlRes,
                        recipe.analyticsName
                    )
                }
            )
        )
    }
}
