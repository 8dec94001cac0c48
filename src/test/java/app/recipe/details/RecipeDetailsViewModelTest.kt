/*
 * Checks that RecipeDetailsViewModel, built over an empty shared flow, publishes the mocha cake
 * recipe from RecipeCatalog after one main-looper idle. It also checks that DessertRecipes lists
 * eight desserts, starting with the mocha cake.
 */
package app.recipe.details

import android.os.Looper
import app.recipe.InstructionsSection
import app.recipes.data.DessertRecipes
import app.recipes.data.RecipeCatalog
import app.state.FlowSource
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D11: the special recipes and the recipe details screen's content. */
@RunWith(RobolectricTestRunner::class)
class RecipeDetailsViewModelTest {

    @Test
    fun theDetailsScreenLoadsTheMochaCakeRecipeWhenCreated() {
        // The shared flow never emits, so the content comes from creation alone.
        val viewModel = RecipeDetailsViewModel(FlowSource(MutableSharedFlow<Any>()))
        shadowOf(Looper.getMainLooper()).idle()

        val recipe = viewModel.content.value!!.inspirationRecipe
        // assertSame requires the very catalog instance, not an equal copy.
        assertSame(RecipeCatalog.mochaCakeRecipe, recipe)
        val capsule = recipe.bestWithCapsules.first() as Capsule
        assertEquals("Forza", capsule.name)
        assertEquals(9, capsule.intensity.number)
        assertEquals(listOf("For the bottom", "For the topping"), recipe.instructionsSections.map { (it as InstructionsSection).title })
    }

    @Test
    fun theDessertsListHoldsEightDessertsAndNoDrinks() {
        val desserts = DessertRecipes.dessertRecipes()
        assertEquals(8, desserts.size)
        assertEquals(DessertRecipes.mochaCake, desserts.first())
        // roseleafKiss must be left out of the desserts list.
        assertEquals(false, desserts.contains(DessertRecipes.roseleafKiss))
    }
}
