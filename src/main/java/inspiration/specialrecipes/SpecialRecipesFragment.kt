/*
 * Hosts the special recipes screen. It binds three lists through BindSpecialRecipesBinding and
 * uses a fragment-scoped SpecialRecipesViewModel. Two SpecialRecipesObserver instances split the
 * work: position 0 goes to screenLayout as the state renderer, and position 1 is the event
 * callback. onViewCreated creates one ItemLimiter per category, each with navigation and click
 * handlers sharing that category's position, then attaches the adapters before the base class
 * runs.
 */
package inspiration.specialrecipes

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import app.adapter.ItemLimiter
import app.core.Callback

import com.jdecoffee.lorbarista.R

import by.kirich1409.viewbindingdelegate.viewBinding

import layouts.ScreenLayout

import app.marker.screenLayout

class SpecialRecipesFragment : ComponentFragmentBase<MenuContent, ActionCellItem>() {
    private val binding by viewBinding(
        BindSpecialRecipesBinding
    )
    private val model by viewModels<SpecialRecipesViewModel>()
    override val viewModel: SpecialRecipesViewModel get() = model
    override val bindingFactory: ScreenLayout = screenLayout(
        R.layout.fragment_inspiration_special_recipes,
        SpecialRecipesObserver(this, 0),
    )
    override val callback: Callback = SpecialRecipesObserver(this, 1)
    override val screenName: String = "inspiration_recipes"
    /**
     * These are read by the position-0 observer, so they must be assigned before any state reaches
     * it, otherwise UninitializedPropertyAccessException is thrown.
     */
    lateinit var coffeeDrinksAdapter: ItemLimiter
    lateinit var cocktailsAdapter: ItemLimiter
    lateinit var dessertsAdapter: ItemLimiter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        coffeeDrinksAdapter = ItemLimiter(
            CategoryNavigationHandler(this, 0),
            SpecialRecipeClickHandler(this, 0),
        )
        cocktailsAdapter = ItemLimiter(
            CategoryNavigationHandler(this, 1),
            SpecialRecipeClickHandler(this, 1),
        )
        dessertsAdapter = ItemLimiter(
            CategoryNavigationHandler(this, 2),
            SpecialRecipeClickHandler(this, 2),
        )
        with(binding) {
            coffeeDrinksList.adapter = coffeeDrinksAdapter
            cocktailsList.adapter = cocktailsAdapter
            dessertsList.adapter = dessertsAdapter
        }
        // Called last so the adapters are already set if state delivery starts inside the base
        // implementation.
        super.onViewCreated(view, savedInstanceState)
    }
}
