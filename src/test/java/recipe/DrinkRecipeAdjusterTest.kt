/*
 * Checks DrinkRecipeAdjuster.buildBrewRecipe on a lungo with a Z1 recipe of one heat-up and two
 * flow-control steps, and a Z2 recipe of one flow-control step. Every step carries the same six
 * temperature offsets. The chosen temperature's adjustmentIndex picks one offset, which is added
 * to each temperature of each step. The extra volume of 10 goes only onto the last flow step. That
 * last step on Z2 gains twice the volume.
 */
package recipe

import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.drink.models.StandardDrink
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStep.FlowControlBrew
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStep.HeatUp
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStepType
import com.taltevio.jde.samba.domain.recipe.models.CapsuleType
import com.taltevio.jde.samba.domain.recipe.models.Recipe
import com.taltevio.jde.samba.domain.shared.models.Image
import org.junit.Assert.assertEquals
import org.junit.Test

/** The brew screen's recipe for a customised drink: temperature steps shifted, the volume added on the last brew step. */
class DrinkRecipeAdjusterTest {

    /**
     * The six temperature offsets shared by every step; a temperature's adjustmentIndex selects
     * one of them.
     */
    private val adjustments = listOf(-6, -4, -2, 0, 2, 4)

    /**
     * Builds a flow-control step from a target temperature and a stop volume; its other values are
     * identical for every step and are not asserted.
     */
    private fun flow(target: Int, stopVolume: Int, capsule: CapsuleType) = FlowControlBrew(
        BrewRecipeStepType.FLOW_CONTROL_BREW, capsule, "", target, 20, adjustments, stopVolume, null, null
    )

    @Test
    fun temperatureShiftsEveryStepAndTheVolumeOnlyTheLastFlowStepDoubledOnZ2() {
        // A heat-up has a target and an end temperature, and both get the same offset list, so
        // both move by the same shift.
        val heatUp = HeatUp(BrewRecipeStepType.HEAT_UP, CapsuleType.Z1, "", 90, 85, adjustments, adjustments)
        val drink = StandardDrink(
            shortId = "s1", idLink = "/drinks/s1", name = "Lungo", size = DrinkSize.LUNGO,
            brewRecipe = BrewRecipe(
                drinkSize = DrinkSize.LUNGO,
                z1Recipe = Recipe(CapsuleType.Z1, listOf(heatUp, flow(91, 30, CapsuleType.Z1), flow(92, 100, CapsuleType.Z1))),
                z2Recipe = Recipe(CapsuleType.Z2, listOf(flow(93, 200, CapsuleType.Z2)))
            ),
            regularCapsuleVolume = 100, largeCapsuleVolume = 200, drinkTemperature = DrinkTemperature.STANDARD,
            image = Image("", "")
        )
        // The shift is read from the list rather than written out, so the test holds whatever
        // index WARM maps to.
        val shift = adjustments[DrinkTemperature.WARM.adjustmentIndex]

        // With 10 as the added volume, the Z1 temperatures 90, 85, 91 and 92 must each rise by the
        // shift.
        val recipe = DrinkRecipeAdjuster().buildBrewRecipe(drink, DrinkTemperature.WARM, 10)

        assertEquals(DrinkSize.LUNGO, recipe.drinkSize)
        val z1 = recipe.z1Recipe!!.steps
        assertEquals(listOf(90 + shift, 85 + shift), (z1[0] as HeatUp).let { listOf(it.targetTemperature, it.temperatureEnd) })
        // The middle flow step keeps its 30, because only the last flow step takes the extra
        // volume.
        assertEquals(listOf(91 + shift, 30), (z1[1] as FlowControlBrew).let { listOf(it.targetTemperature, it.stopVolume) })
        // The last Z1 flow step: 100 + 10 = 110.
        assertEquals(listOf(92 + shift, 110), (z1[2] as FlowControlBrew).let { listOf(it.targetTemperature, it.stopVolume) })
        // Z2's only flow step goes from 200 to 220, which is 2 × 10 added.
        assertEquals(220, (recipe.z2Recipe!!.steps.single() as FlowControlBrew).stopVolume)
        assertEquals(CapsuleType.Z2, recipe.z2Recipe!!.capsuleType)
    }
}
