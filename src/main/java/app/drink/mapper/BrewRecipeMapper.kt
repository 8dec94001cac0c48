/*
 * Turns a fetched recipe resource into a brew recipe. map gathers the cooking variables of every
 * recipe step in order, and step builds the step class that each variable's step type names. The
 * steps are then split by capsule size into the Z1 and Z2 recipes.
 */
package app.drink.mapper

import app.mapping.AppLocaleUpdater
import com.taltevio.jde.samba.data.remote.api.models.resources.CookingVariableSingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.RecipeSingleResource
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStep
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStepType
import com.taltevio.jde.samba.domain.recipe.models.CapsuleType
import com.taltevio.jde.samba.domain.recipe.models.Recipe

/**
 * The drink mappers' brew-recipe mapper (written: no class implemented it): each cooking variable of the recipe's
 * steps becomes a step of its type, the steps of a capsule size (Z1 single, Z2 double) make that size's recipe,
 * in the steps' order; the size comes from the recipe's drink-size category.
 */
class BrewRecipeMapper : AppLocaleUpdater<RecipeSingleResource, BrewRecipe> {
    override suspend fun map(from: RecipeSingleResource): BrewRecipe {
        // A missing step list or attribute set gives no variables, so both recipes come out null.
        val variables = from.recipeSteps?.steps.orEmpty().flatMap { it.stepAttributes?.cookingVariables.orEmpty() }
        val steps = variables.map(::step)
        // Keeps list order within each size. For example, variables sized Z1, Z2, Z1 give a
        // two-step Z1 recipe and a one-step Z2 recipe. UNKNOWN-sized steps join neither recipe,
        // and a size with no steps gives null.
        fun recipe(type: CapsuleType) = steps.filter { it.capsuleSize == type }.takeIf { it.isNotEmpty() }?.let { Recipe(type, it) }
        val sizeSlugs = from.categories?.categories.orEmpty().mapNotNull { it.slug }
        // Takes the first non-UNKNOWN DrinkSize, in declaration order, whose slug is among the
        // category slugs; otherwise the size is null. The link is empty when the first step has
        // none.
        return BrewRecipe(
            cookingVariablesUrl = from.recipeSteps?.steps?.firstOrNull()?.stepAttributes?.selfLink?.href.orEmpty(),
            drinkSize = DrinkSize.entries.firstOrNull { it != DrinkSize.UNKNOWN && it.slug in sizeSlugs },
            z1Recipe = recipe(CapsuleType.Z1),
            z2Recipe = recipe(CapsuleType.Z2),
        )
    }

    private fun step(variable: CookingVariableSingleResource): BrewRecipeStep {
        // Unmatched or null keys fall back to UNKNOWN, so an unrecognised variable still maps to
        // an Unknown step.
        val type = BrewRecipeStepType.entries.firstOrNull { it.key == variable.stepType } ?: BrewRecipeStepType.UNKNOWN
        val size = CapsuleType.entries.firstOrNull { it.key == variable.capsuleSize } ?: CapsuleType.UNKNOWN
        val config = variable.attributeConfig?.href.orEmpty()
        // As an expression without else, this when must cover every BrewRecipeStepType entry.
        return when (type) {
            BrewRecipeStepType.HEAT_UP -> BrewRecipeStep.HeatUp(
                type, size, config, variable.targetTemperature, variable.temperatureEnd,
                variable.targetTemperatureAdjustments, variable.endTemperatureAdjustments,
            )
            BrewRecipeStepType.FLOW_CONTROL_BREW -> BrewRecipeStep.FlowControlBrew(
                type, size, config, variable.targetTemperature, variable.targetFlow, variable.targetTemperatureAdjustments,
                variable.stopVolume, variable.stopVolumeAdjustments, variable.stopTime,
            )
            BrewRecipeStepType.MULTI_CYCLE_CONTROL_BREW -> BrewRecipeStep.MultiCycleControlBrew(
                type, size, config, variable.targetTemperature, variable.targetTemperatureAdjustments, variable.stopTime,
                variable.pumpOn, variable.pumpOff, variable.estimatedFlow,
            )
            BrewRecipeStepType.UNKNOWN -> BrewRecipeStep.Unknown(type, size, config)
        }
    }
}
