package app.net.http

import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStep
import com.taltevio.jde.samba.domain.recipe.models.Recipe
import com.taltevio.jde.samba.proto.Atom
import com.taltevio.jde.samba.proto.FCBrewContent
import com.taltevio.jde.samba.proto.HeatUpContent
import com.taltevio.jde.samba.proto.MCCBrewContent
import com.taltevio.jde.samba.proto.Recipe as BrewProtoRecipe

/**
 * Turns a domain recipe into the brew proto's recipe that the machine runs, one atom per step.
 * (The proto builders' setter names differ from the fields they write; each call below names its field.)
 */
class ApiService {

    suspend fun convertRecipe(recipe: Recipe): BrewProtoRecipe = mapRecipeSteps(recipe.steps)

    /**
     * Steps keep their order; a step of an unknown type has nothing the machine can run and is left out.
     * A value the recipe leaves unset stays at the proto's default.
     */
    suspend fun mapRecipeSteps(steps: List<BrewRecipeStep>): BrewProtoRecipe {
        val builder = BrewProtoRecipe.newBuilder()
        builder.addAllSteps(steps.mapNotNull(::toAtom))
        return builder.build()
    }

    private fun toAtom(step: BrewRecipeStep): Atom? = when (step) {
        is BrewRecipeStep.HeatUp -> {
            val content = HeatUpContent.newBuilder().apply {
                step.targetTemperature?.let { setHeatUpTime(it) } // target temperature
                step.temperatureEnd?.let { setHeatUpTemperature(it) } // end temperature
            }.build()
            Atom.newBuilder().apply { setHeatUp(content) }.build()
        }
        is BrewRecipeStep.FlowControlBrew -> {
            val content = FCBrewContent.newBuilder().apply {
                step.targetTemperature?.let { setDuration(it) } // target temperature
                step.targetFlow?.let { setPressure(it) } // target flow
                // the brew stops at a volume or, without one, at a time
                if (step.stopVolume != null) setTemperature(step.stopVolume) // stop volume
                else step.stopTime?.let { setWaterAmount(it) } // stop time
            }.build()
            Atom.newBuilder().apply { setFcBrew(content) }.build()
        }
        is BrewRecipeStep.MultiCycleControlBrew -> {
            val content = MCCBrewContent.newBuilder().apply {
                step.targetTemperature?.let { setMccDuration(it) } // target temperature
                step.stopTime?.let { setMccRatio(it) } // stop time
                step.pumpOn?.let { setMccPressure(it) } // pump on
                step.pumpOff?.let { setMccTemperature(it) } // pump off
                step.estimatedFlow?.let { setMccVolume(it) } // estimated flow
            }.build()
            Atom.newBuilder().apply { setMccBrew(content) }.build()
        }
        is BrewRecipeStep.Unknown -> null
    }
}
