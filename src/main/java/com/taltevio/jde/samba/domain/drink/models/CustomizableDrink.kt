package com.taltevio.jde.samba.domain.drink.models

import app.drink.DrinkAction
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStep

/**
 * Base for drinks whose temperature, volume addend and name can be changed by producing adjusted
 * copies.
 */
abstract class CustomizableDrink : AbstractDrink() {
    /**
     * Calculates the total volume of Z1 capsule, taking [addend] into account.
     */
    val totalZ1Volume: Int
        get() = regularCapsuleVolume + addend

    /**
     * Calculates the total volume of Z2 capsule, taking [addend] into account.
     */
    val totalZ2Volume: Int
        get() = largeCapsuleVolume + (addend * LARGE_CAPSULE_VOLUME_FACTOR)

    abstract val drinkTemperature: DrinkTemperature
    abstract val volumeAdjustmentValues: List<Number>
    abstract val regularCapsuleVolume: Int
    abstract val largeCapsuleVolume: Int
    abstract val addend: Int

    abstract fun withTemperature(temperature: DrinkTemperature): CustomizableDrink
    abstract fun withAddend(addend: Int): CustomizableDrink
    abstract fun withName(name: String): CustomizableDrink
    abstract fun withRegularCapsuleVolume(volume: Int): CustomizableDrink
    abstract fun withLargeCapsuleVolume(volume: Int): CustomizableDrink
    abstract fun withRecipe(brewRecipe: BrewRecipe): CustomizableDrink

    /**
     * The actions the drink screen offers for this drink, in display order.
     */
    abstract fun actions(): List<DrinkAction>

    /**
     * Utility method to adapt a flat HEAT_UP step's end temperature by the base z1 HEAT_UP end value adjustment, based on base [drinkTemperature]
     */
    fun getBaseEndTemperature(step: BrewRecipeStep): Int? {
        // Only HEAT_UP steps carry an end temperature; any other step type yields null, and null
        // is returned for both branches.
        val baseEndTemperature = (step as? BrewRecipeStep.HeatUp)?.temperatureEnd

        // STANDARD uses template temperatures unchanged, so no adjustment lookup happens.
        return if (drinkTemperature == DrinkTemperature.STANDARD) {
            // Choose the drink template end temperature if STANDARD.
            baseEndTemperature
        } else {
            // Adjustment comes from the first z1 HEAT_UP step only; a missing recipe, step or
            // value list falls back to 0, e.g. base 90 with adjustment -4 gives 86.
            val z1HeatupEndAdjustmentValue = (
                brewRecipe
                    ?.z1Recipe
                    ?.steps
                    ?.filterIsInstance<BrewRecipeStep.HeatUp>()
                    ?.firstOrNull()
                    ?.endTemperatureAdjustmentValues
                    ?.get(drinkTemperature.adjustmentIndex)
                    ?.toInt()
                    ?: 0
                )

            // With index -1 (UNKNOWN) or an index beyond the list, get throws rather than falling
            // back to 0.
            baseEndTemperature?.plus(z1HeatupEndAdjustmentValue)
        }
    }

    /**
     * Utility method to adapt Target brew step temperature by the base z1 temperature adjustment value, based on base [drinkTemperature]
     */
    fun getBaseTargetTemperature(step: BrewRecipeStep): Int? {
        // Only these three step kinds have a target temperature; anything else gives null.
        val baseTemperature =
            when (step) {
                is BrewRecipeStep.HeatUp -> step.targetTemperature
                is BrewRecipeStep.FlowControlBrew -> step.targetTemperature
                is BrewRecipeStep.MultiCycleControlBrew -> step.targetTemperature
                else -> null
            }
        return if (drinkTemperature == DrinkTemperature.STANDARD) {
            // Choose the drink template target temperature if STANDARD.
            baseTemperature
        } else {
            // Target adjustment is always read from the first z1 FlowControlBrew step, even when
            // the passed step is a HeatUp or MultiCycleControlBrew.
            val z1FlowControlBrewTemperatureAdjustmentValue = (
                brewRecipe
                    ?.z1Recipe
                    ?.steps
                    ?.filterIsInstance<BrewRecipeStep.FlowControlBrew>()
                    ?.firstOrNull()
                    ?.targetTemperatureAdjustmentValues
                    ?.get(drinkTemperature.adjustmentIndex)
                    ?.toInt()
                    ?: 0
                )
            baseTemperature?.plus(z1FlowControlBrewTemperatureAdjustmentValue)
        }
    }

    companion object {
        /**
         * Z2 applies the addend twice: regular 40, large 80, addend 5 gives Z1 45 and Z2 90.
         */
        const val LARGE_CAPSULE_VOLUME_FACTOR = 2
    }
}
