/*
 * Shows one recipe's details: a two-column grid of recipe info and a list of capsules that go best
 * with it. onCreate sets up both adapters and the grid spacing before super.onCreate. It then
 * collects the view model's non-null content into SpecialRecipeDetailsObserver. Events from the
 * screen go through the callback to SpecialRecipeDetailsObserver2, with a new one built for each
 * event.
 */
package com.taltevio.jde.samba.ui.screens.inspiration.recipes.recipedetails

import app.adapter.ItemLimiter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.recommendation.items.RecommendationItemsAdapter
import app.callbacks.MultiCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import com.jdecoffee.lorbarista.R
import app.core.Callback
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivitySpecialRecipeDetailsBinding
import app.drinks.mapping.GridSpacingDecoration
import app.recipe.details.NavigateToCapsuleDetails
import app.recipe.details.RecipeContent
import app.recipe.details.RecipeDetailsViewModel
import app.recipe.details.SpecialRecipeDetailsObserver
import app.recipe.details.SpecialRecipeDetailsObserver2
import app.adapter2.RecipeInfoViewHolderFactory
import activitybinding.activityViewBinding

@AndroidEntryPoint
class SpecialRecipeDetailsActivity : Hilt_SpecialRecipeDetailsActivity<RecipeContent, NavigateToCapsuleDetails>() {

    /**
     * The lazy delegate is kept as a field, so the RecipeDetailsViewModel can be reached through
     * it as well as through viewModel.
     */
    val viewModelDelegate = viewModels<RecipeDetailsViewModel>()
    override val viewModel by viewModelDelegate
    override val screenName: String = "recipe_details"

    override val bindingDelegate = activityViewBinding(ActivitySpecialRecipeDetailsBinding::inflate) { }

    override val callback = Callback { SpecialRecipeDetailsObserver2(this).invoke(it) }

    lateinit var recipeInfoAdapter: ItemLimiter
    lateinit var bestWithCapsulesAdapter: RecommendationItemsAdapter

    val binding: ActivitySpecialRecipeDetailsBinding
        get() = bindingDelegate.binding

    override fun onCreate(savedInstanceState: Bundle?) {
        recipeInfoAdapter = ItemLimiter(6).apply {
            addDelegate(RecipeInfoViewHolderFactory(0))
        }

        binding.recipeInfoRecyclerView.layoutManager =
            GridLayoutManager(this, 2)
        binding.recipeInfoRecyclerView.adapter = recipeInfoAdapter
        // spanCount is 2 to match the two columns of the layout manager above, so change both
        // together.
        binding.recipeInfoRecyclerView.addItemDecoration(
            GridSpacingDecoration(
                spanCount = 2,
                spacing = resources.getDimensionPixelSize(R.dimen.spacing_3x)
            )
        )

        bestWithCapsulesAdapter = RecommendationItemsAdapter(MultiCallback(this, 1))

        binding.bestWithCapsulesRecyclerView.adapter = bestWithCapsulesAdapter
        // Unlike the recipes list screen, this screen never sets a state, so its content comes
        // from the view model alone.
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection is tied to lifecycleScope, so it ends when the activity is destroyed.
            viewModel.content.filterNotNull().collect(SpecialRecipeDetailsObserver(this@SpecialRecipeDetailsActivity)::invoke)
        }

        binding.toolbar.setNavigationOnClickListener { finish() }
    }
}
