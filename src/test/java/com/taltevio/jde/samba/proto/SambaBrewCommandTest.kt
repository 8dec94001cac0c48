package com.taltevio.jde.samba.proto

import app.proto.AtomContentCase
import app.proto.BrewType
import org.junit.Assert.assertEquals
import org.junit.Test

/** A brew command built the way the brew converter builds it survives the trip to bytes and back. */
class SambaBrewCommandTest {

    @Test
    fun brewCommandRoundTripsThroughItsWireFormat() {
        val heatUp = HeatUpContent.newBuilder().apply {
            setHeatUpTemperature(92)
            setHeatUpTime(88)
        }.build()
        val recipe = Recipe.newBuilder().apply {
            addAllSteps(listOf(Atom.newBuilder().apply { setHeatUp(heatUp) }.build()))
        }.build()
        val command = SambaBrewCommand.newBuilder().apply {
            setRecipeType(BrewType.LUNGO)
            setRecipe(recipe)
            setCommandId(4711)
        }.build()

        val parsed = SambaBrewCommand.parseFrom(command.toByteArray())

        assertEquals(BrewType.LUNGO, parsed.recipeType)
        assertEquals(4711, parsed.brewId)
        val atom = parsed.recipeZ1.atomsList.single()
        assertEquals(AtomContentCase.HUP, atom.atomContentCase)
        // The builder writes the temperature into tempEnd and the time into targetTemp.
        assertEquals(92 to 88, atom.hup.tempEnd to atom.hup.targetTemp)
        assertEquals(0, parsed.recipeZ2.atomsCount)
    }
}
