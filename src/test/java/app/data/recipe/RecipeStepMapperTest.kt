/*
 * Feeds RecipeStepMapper single cooking-variable resources and checks the BrewRecipeStep each
 * becomes: the step type string picks the subclass, the capsule size string is looked up through
 * the capsules function, and each subclass keeps only the fields its type uses.
 */
package app.data.recipe

import app.link.Link
import app.mapping.AppLocaleUpdater
import com.taltevio.jde.samba.data.remote.api.models.resources.CookingVariableSingleResource
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStep
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStepType
import com.taltevio.jde.samba.domain.recipe.models.CapsuleType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The recipe's cooking variables from the backend become the brew steps the brew command is built from. */
class RecipeStepMapperTest {

    /**
     * Looks up the CapsuleType whose key equals the string; first throws NoSuchElementException
     * when nothing matches.
     */
    private val capsules = AppLocaleUpdater<String?, CapsuleType> { key -> CapsuleType.entries.first { it.key == key } }
    /**
     * The same lookup fills both constructor parameters.
     */
    private val mapper = RecipeStepMapper(capsules, capsules)

    @Test
    fun eachStepTypeKeepsItsOwnValuesAndAnUnknownTypeBecomesAnUnknownStep() = runBlocking {
        // A heat-up step keeps both temperatures, both adjustment lists and the attribute config's
        // link as a plain string.
        val heatUp = mapper.map(
            CookingVariableSingleResource(
                capsuleSize = "JDE_CAPSULE_SIZE_Z2", stepType = "JDE_RECIPE_STEP_TYPE_HEAT_UP", targetTemperature = 92,
                temperatureEnd = 86, targetTemperatureAdjustments = listOf(-2, 0, 2), endTemperatureAdjustments = listOf(-1, 0, 1),
                attributeConfig = Link("/attribute-configs/7")
            )
        )
        assertEquals(
            BrewRecipeStep.HeatUp(BrewRecipeStepType.HEAT_UP, CapsuleType.Z2, "/attribute-configs/7", 92, 86, listOf(-2, 0, 2), listOf(-1, 0, 1)),
            heatUp
        )

        // No attributeConfig is given here, and a field the resource leaves unset comes out null
        // in the flow-control step.
        val flow = mapper.map(
            CookingVariableSingleResource(
                capsuleSize = "JDE_CAPSULE_SIZE_Z1", stepType = "JDE_RECIPE_STEP_TYPE_FLOW_CONTROL_BREW", targetTemperature = 90,
                targetFlow = 25, stopVolume = 110, stopVolumeAdjustments = listOf(90, 110, 130), stopTime = 40
            )
        )
        assertEquals(
            BrewRecipeStep.FlowControlBrew(BrewRecipeStepType.FLOW_CONTROL_BREW, CapsuleType.Z1, "", 90, 25, null, 110, listOf(90, 110, 130), 40),
            flow
        )

        // The cast throws if the multi-cycle type maps to another subclass; the five values are
        // compared as one list.
        val cycles = mapper.map(
            CookingVariableSingleResource(
                capsuleSize = "JDE_CAPSULE_SIZE_Z1", stepType = "JDE_RECIPE_STEP_TYPE_MULTI_CYCLE_CONTROL_BREW", targetTemperature = 88,
                stopTime = 30, pumpOn = 5, pumpOff = 7, estimatedFlow = 12
            )
        ) as BrewRecipeStep.MultiCycleControlBrew
        assertEquals(listOf(88, 30, 5, 7, 12), listOf(cycles.targetTemperature, cycles.stopTime, cycles.pumpOn, cycles.pumpOff, cycles.estimatedFlow))

        // An unrecognised step type gives UNKNOWN for the type and also for the capsule size, even
        // though a known Z1 key was given.
        val unknown = mapper.map(CookingVariableSingleResource(capsuleSize = "JDE_CAPSULE_SIZE_Z1", stepType = "JDE_RECIPE_STEP_TYPE_WAIT"))
        assertEquals(BrewRecipeStepType.UNKNOWN to CapsuleType.UNKNOWN, unknown.type to unknown.capsuleSize)
    }
}
