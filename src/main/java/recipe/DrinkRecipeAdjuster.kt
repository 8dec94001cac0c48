/*
 * Builds a BrewRecipe by copying the drink's z1 and z2 recipes step by step. Brew and heat-up
 * steps get base temperatures shifted by per-step offsets picked by the drink temperature. The
 * last flow-control step of each recipe also has its stop volume changed by the adjustment,
 * doubled for z2. Other steps pass through, and a missing recipe stays null.
 */
package recipe

import com.taltevio.jde.samba.domain.drink.models.CustomizableDrink
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStep

class DrinkRecipeAdjuster {
    /**
     * Example: adjustment 10 with last stop volumes 200 in z1 and 150 in z2 gives 210 and 170;
     * temperature offsets are not doubled. A null step list becomes empty.
     */
    internal fun buildBrewRecipe(
        drink: CustomizableDrink,
        temperature: DrinkTemperature,
        adjustment: Int
    ): BrewRecipe = BrewRecipe(
        drinkSize = drink.size,
        z1Recipe = drink.brewRecipe?.z1Recipe?.let { baseRecipe ->
            baseRecipe.copy(
                steps = drink.brewRecipe?.z1Recipe?.steps?.map { step ->
                    adjustStepForTemperature(drink, step, temperature, adjustment)
                } ?: emptyList()
            )
        },
        z2Recipe = drink.brewRecipe?.z2Recipe?.let { baseRecipe ->
            baseRecipe.copy(
                steps = drink.brewRecipe?.z2Recipe?.steps?.map { step ->
                    adjustStepForTemperature(drink, step, temperature, adjustment * 2)
                } ?: emptyList()
            )
        }
    )

    private fun adjustStepForTemperature(
        drink: CustomizableDrink,
        step: BrewRecipeStep,
        temperature: DrinkTemperature,
        adjustment: Int
    ) = when (step) {
        is BrewRecipeStep.FlowControlBrew -> {
            val oldTargetTemperature = drink.getBaseTargetTemperature(step)
            // the stop volume is only adjusted on the last flow-control step of each recipe
            val lastFlowControlBrews = listOfNotNull(
                drink.brewRecipe?.z1Recipe?.steps?.filterIsInstance<BrewRecipeStep.FlowControlBrew>(),
                drink.brewRecipe?.z2Recipe?.steps?.filterIsInstance<BrewRecipeStep.FlowControlBrew>()
            ).map { list -> list.lastOrNull() }
            // Membership uses equals against both recipes' last flow-control steps, so a step
            // equal to either one is adjusted; null entries never match. A null stop volume stays
            // null.
            val newStopVolume = if (step in lastFlowControlBrews) {
                step.stopVolume?.plus(adjustment)
            } else {
                step.stopVolume
            }

            // Example: base target 92 with offset -3 at the temperature's index gives 89; missing
            // offsets add 0, and a null base stays null.
            step.copy(
                targetTemperature = oldTargetTemperature?.plus(
                    // full temperature adjustment to any Brew-type step
                    step.targetTemperatureAdjustmentValues?.get(temperature.adjustmentIndex) ?: 0
                ),
                stopVolume = newStopVolume
            )
        }

        is BrewRecipeStep.HeatUp -> {
            val oldTargetTemperature = drink.getBaseTargetTemperature(step)
            // Target and end temperatures read separate offset lists at the same index.
            val oldEndTemperature = drink.getBaseEndTemperature(step)

            step.copy(
                targetTemperature = oldTargetTemperature?.plus(
                    step.targetTemperatureAdjustmentValues?.get(temperature.adjustmentIndex) ?: 0
                ),
                temperatureEnd = oldEndTemperature?.plus(
                    step.endTemperatureAdjustmentValues?.get(temperature.adjustmentIndex) ?: 0
                )
            )
        }

        is BrewRecipeStep.MultiCycleControlBrew -> {
            // Only the target temperature changes; this step type gets no stop volume adjustment.
            val oldTargetTemperature = drink.getBaseTargetTemperature(step)
            step.copy(
                targetTemperature = oldTargetTemperature?.plus(
                    // full temperature adjustment to any Brew-type step
                    step.targetTemperatureAdjustmentValues?.get(temperature.adjustmentIndex) ?: 0
                )
            )
        }

        else -> step
    }
}
