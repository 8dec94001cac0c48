package com.taltevio.jde.samba.domain.recipe.converters

import android.util.Base64
import app.net.http.ApiService
import app.proto.AtomContentCase
import app.proto.BrewType
import com.taltevio.jde.samba.data.remote.iot.MachineSource
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStep
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStepType
import com.taltevio.jde.samba.domain.recipe.models.CapsuleType
import com.taltevio.jde.samba.domain.recipe.models.Recipe
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** A drink's recipe becomes the brew command the machine runs: type, one atom per step, and a usable command id. */
@RunWith(RobolectricTestRunner::class)
class BrewCommandConverterTest {

    // the machine answers only its firmware version, which the command id rule reads
    private val machine = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MachineSource::class.java)) { _, method, _ ->
        if (method.name == "getHostFirmwareVersion") "2.1.0" else throw UnsupportedOperationException(method.name)
    } as MachineSource

    private val converter = BrewCommandConverter(ApiService(), machine, machine)

    private val z1 = Recipe(
        CapsuleType.Z1,
        listOf(
            BrewRecipeStep.HeatUp(BrewRecipeStepType.HEAT_UP, CapsuleType.Z1, "", 93, 88, null, null),
            BrewRecipeStep.Unknown(BrewRecipeStepType.UNKNOWN, CapsuleType.Z1, ""),
            BrewRecipeStep.FlowControlBrew(BrewRecipeStepType.FLOW_CONTROL_BREW, CapsuleType.Z1, "", 91, 30, null, 110, null, 40),
            BrewRecipeStep.MultiCycleControlBrew(BrewRecipeStepType.MULTI_CYCLE_CONTROL_BREW, CapsuleType.Z1, "", 90, null, 20, 5, 7, 12)
        )
    )

    @Test
    fun lungoRecipeBecomesABrewCommandWithOneAtomPerKnownStep() = runBlocking {
        val command = converter.toBrewCommand(BrewRecipe(drinkSize = DrinkSize.LUNGO, z1Recipe = z1))

        val proto = command.recipe
        assertEquals(BrewType.LUNGO, proto.recipeType)
        assertFalse(proto.hasRecipeZ2())
        val atoms = proto.recipeZ1.atomsList
        assertEquals(
            listOf(AtomContentCase.HUP, AtomContentCase.FC_BREW, AtomContentCase.MCC_BREW),
            atoms.map { it.atomContentCase }
        )
        assertEquals(93 to 88, atoms[0].hup.targetTemp to atoms[0].hup.tempEnd)
        // the flow brew stops at its volume when it has one, not at its time
        val fc = atoms[1].fcBrew
        assertEquals(listOf(91, 30, 110, 0), listOf(fc.targetTemp, fc.targetFlow, fc.stopVolume, fc.stopTime))
        val mcc = atoms[2].mccBrew
        assertEquals(listOf(90, 20, 5, 7, 12), listOf(mcc.targetTemp, mcc.stopTime, mcc.pumpOn, mcc.pumpOff, mcc.estimatedFlow))
        // the id travels in the proto and the wrapper alike, and the unpadded Base64 form has whole quads
        assertEquals(command.brewId, proto.brewId.toString())
        assertEquals(0, Base64.encodeToString(proto.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP).length % 4)
    }

    @Test
    fun updatingTheMachineButtonSendsCommandIdZero() = runBlocking {
        val command = converter.toBrewCommand(BrewRecipe(drinkSize = DrinkSize.ESPRESSO, z1Recipe = z1, isUpdatingMachineButton = true))

        assertEquals("0", command.brewId)
        assertEquals(BrewType.ESPRESSO, command.recipe.recipeType)
    }
}
