/*
 * Describes one brew request: its drink size, up to two zone recipes, a cookingVariablesUrl, and
 * whether it updates a machine button.
 */
package com.taltevio.jde.samba.domain.recipe.models

import android.os.Parcelable
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrewRecipe(
    val cookingVariablesUrl: String = "",
    val drinkSize: DrinkSize? = null,
    val z1Recipe: Recipe? = null,
    val z2Recipe: Recipe? = null,
    val isUpdatingMachineButton: Boolean = false,
) : Parcelable {
    companion object {
        /**
         * Returns a copy with the flag set, so BrewCommandConverter uses command id 0 for it.
         */
        @JvmStatic
        fun BrewRecipe.withUpdatingMachineButton() = copy(isUpdatingMachineButton = true)
    }
}
