/*
 * Feeds BrewRecipeMapper a hand-built RecipeSingleResource and checks how cooking variables are
 * split by capsule size. Z1 variables go to z1Recipe and Z2 variables to z2Recipe, keeping the
 * order in which they appear across all recipe steps. Each step-type string picks the kind of
 * BrewRecipeStep. The Lungo category slug, listed after a drink-type slug, is read as the drink
 * size. map suspends, so the test runs inside runBlocking.
 */
package app.drink.mapper

import com.taltevio.jde.samba.data.remote.api.models.resources.CategoriesResource
import com.taltevio.jde.samba.data.remote.api.models.resources.CategorySingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.CookingVariableSingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.CookingVariablesResource
import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeSingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeStepSingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeStepsResource
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStep
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStepType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A recipe's cooking variables become the steps of their capsule size's recipe, in order, each of its own type. */
class BrewRecipeMapperTest {

    /**
     * Sets only capsule size, step type and target temperature; every other field keeps its
     * default.
     */
    private fun variable(size: String, type: String, temperature: Int) =
        CookingVariableSingleResource(capsuleSize = size, stepType = type, targetTemperature = temperature)

    @Test
    fun eachCapsuleSizeGetsItsOwnStepsInOrder() = runBlocking {
        // The Z1 variables are spread over both recipe steps, so order has to hold across steps
        // and not only within one.
        val steps = RecipeStepsResource(listOf(
            RecipeStepSingleResource(stepAttributes = CookingVariablesResource(listOf(
                variable("JDE_CAPSULE_SIZE_Z1", "JDE_RECIPE_STEP_TYPE_HEAT_UP", 90),
                variable("JDE_CAPSULE_SIZE_Z2", "JDE_RECIPE_STEP_TYPE_FLOW_CONTROL_BREW", 92),
            ))),
            RecipeStepSingleResource(stepAttributes = CookingVariablesResource(listOf(
                variable("JDE_CAPSULE_SIZE_Z1", "JDE_RECIPE_STEP_TYPE_MULTI_CYCLE_CONTROL_BREW", 88),
                variable("JDE_CAPSULE_SIZE_Z1", "SOMETHING_ELSE", 0),
            ))),
        ))
        val recipe = BrewRecipeMapper().map(RecipeSingleResource(
            recipeSteps = steps,
            categories = CategoriesResource(listOf(CategorySingleResource(slug = "JDE_DRINK_TYPE_CUSTOM"), CategorySingleResource(slug = DrinkSize.LUNGO.slug))),
        ))

        assertEquals(DrinkSize.LUNGO, recipe.drinkSize)
        // An unrecognised step-type string still produces a step, typed UNKNOWN, in its place
        // after the two known Z1 steps.
        assertEquals(
            listOf(BrewRecipeStepType.HEAT_UP, BrewRecipeStepType.MULTI_CYCLE_CONTROL_BREW, BrewRecipeStepType.UNKNOWN),
            recipe.z1Recipe!!.steps.map { it.type },
        )
        // Z2 has exactly one variable, so single() throws if a Z1 step leaked into it; that
        // variable's 92 reaches the FlowControlBrew step.
        assertEquals(92, (recipe.z2Recipe!!.steps.single() as BrewRecipeStep.FlowControlBrew).targetTemperature)
        // A recipe without steps has no recipe of either size.
        assertNull(BrewRecipeMapper().map(RecipeSingleResource()).z1Recipe)
    }
}
