/*
 * Turns an optional BrewRecipe into a BrewCommand. It maps the drink size to a brew type, converts
 * the zone recipes through the ApiService, picks a command id, and wraps the built proto together
 * with that id as text.
 */
package com.taltevio.jde.samba.domain.recipe.converters

import app.net.http.ApiService
import app.brew.brewProbe
import com.taltevio.jde.samba.data.remote.iot.MachineSource
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.proto.SambaBrewCommand
import app.device3.BrewCommand
import app.proto.BrewType

class BrewCommandConverter(
    val recipeSender: ApiService,
    @Suppress("UNUSED_PARAMETER") remoteMachineSource: MachineSource,
    val machineSource: MachineSource,
) {

    suspend fun toBrewCommand(recipe: BrewRecipe?): BrewCommand {
        val commandBuilder = SambaBrewCommand.newBuilder()

        // A null recipe, a null size or any other size gives UNSPECIFIED. For example, a null
        // recipe yields UNSPECIFIED and no recipes.
        val brewType = when (recipe?.drinkSize) {
            DrinkSize.RISTRETTO -> BrewType.RISTRETTO
            DrinkSize.ESPRESSO -> BrewType.ESPRESSO
            DrinkSize.LUNGO -> BrewType.LUNGO
            else -> BrewType.UNSPECIFIED
        }
        commandBuilder.setRecipeType(brewType)
        // The z1 recipe fills the first recipe slot and z2 fills the second slot. A missing one
        // stays unset.
        recipe?.z1Recipe?.let { commandBuilder.setRecipe(recipeSender.convertRecipe(it)) }
        recipe?.z2Recipe?.let { commandBuilder.setSecondRecipe(recipeSender.convertRecipe(it)) }
        // Updating a machine button recipe always uses command id 0
        val commandId = if (recipe?.isUpdatingMachineButton == true) 0 else brewProbe(this@BrewCommandConverter, commandBuilder)
        commandBuilder.setCommandId(commandId)
        // The same id goes into the proto and, as a string, into the wrapper, so 0 becomes "0".
        return BrewCommand(commandId.toString(), commandBuilder.build())
    }
}
