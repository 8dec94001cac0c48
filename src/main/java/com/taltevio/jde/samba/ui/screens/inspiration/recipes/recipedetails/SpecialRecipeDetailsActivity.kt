package com.taltevio.jde.samba.ui.screens.inspiration.recipes.recipedetails

import app.adapter.ItemLimiter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.DrinkItemDelegate
import com.taltevio.jde.samba.ui.shared.base.BaseActivity
import com.jdecoffee.lorbarista.R
import app.core.BaseViewModel
import core.NavigationHandler
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivitySpecialRecipeDetailsBinding
import app.drinks.mapping.GridSpacingDecoration
import app.recipe.details.NavigateToCapsuleDetails
import app.recipe.details.RecipeContent
import app.recipe.details.RecipeDetailsViewModel
import recipeinfo.recipeInfoDelegate
import util.viewBinding

@AndroidEntryPoint
class SpecialRecipeDetailsActivity : Hilt_SpecialRecipeDetailsActivity<RecipeContent, NavigateToCapsuleDetails>() {

    override val navigator: BaseViewModel<RecipeContent, NavigateToCapsuleDetails> by viewModels<RecipeDetailsViewModel>()
    override val screenName: String = "recipe_details"

    override val bindingDelegate = viewBinding(ActivitySpecialRecipeDetailsBinding::inflate) { }

    override val navigationProvider = NavigationHandler<NavigateToCapsuleDetails> { }

    private lateinit var recipeInfoAdapter: ItemLimiter
    private lateinit var bestWithCapsulesAdapter: DrinkItemDelegate

    val binding: ActivitySpecialRecipeDetailsBinding
        get() = bindingDelegate.binding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate, like the capsules adapter below, so both lists have
        // adapters first; shows at most six info items.
        recipeInfoAdapter = ItemLimiter(6).apply {
            addDelegate(recipeInfoDelegate())
        }

        binding.recipeInfoList.layoutManager =
            GridLayoutManager(this, 2)
        binding.recipeInfoList.adapter = recipeInfoAdapter
        // Keep spanCount equal to the GridLayoutManager's span count of 2, or the spacing is
        // computed for the wrong column layout.
        binding.recipeInfoList.addItemDecoration(
            GridSpacingDecoration(
                spanCount = 2,
                spacing = resources.getDimensionPixelSize(R.dimen.spacing_3x)
            )
        )

        bestWithCapsulesAdapter = DrinkItemDelegate { }

        // No layout manager is set here, so this list relies on one from its layout.
        binding.bestWithCapsulesList.adapter = bestWithCapsulesAdapter
        // Unlike the recipes list screen, this screen never sets a state, so its content comes
        // from the navigator alone.
        super.onCreate(savedInstanceState)

        // Bound after super.onCreate; the back arrow finishes this activity.
        binding.toolbar.setNavigationOnClickListener { finish() }
    }
}
