/*
 * Turns a remote cooking variable resource into a typed brew recipe step. map picks the step type
 * by matching the resource's stepType against each BrewRecipeStepType key. It then passes the
 * resource to the heat-up, flow-control or multi-cycle builder. Each builder maps the capsule size
 * through the capsule mapper and copies that step's temperature, volume, time or pump fields.
 */
package app.data.recipe

import app.mapping.AppLocaleUpdater
import com.taltevio.jde.samba.data.remote.api.models.resources.CookingVariableSingleResource
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStep
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipeStepType
import com.taltevio.jde.samba.domain.recipe.models.CapsuleType

class RecipeStepMapper(
    private val attributeResolver: AppLocaleUpdater<String?, CapsuleType>,
    private val capsuleRepository: AppLocaleUpdater<String?, CapsuleType>,
) {

    /**
     * A missing attribute config link becomes an empty URL. Heat-up carries both a target and an
     * end temperature, each with its own adjustment list.
     */
    private suspend fun mapHeatUp(
        step: CookingVariableSingleResource,
    ): BrewRecipeStep =
        BrewRecipeStep.HeatUp(
            type = BrewRecipeStepType.HEAT_UP,
            capsuleSize = capsuleRepository.map(step.capsuleSize),
            attributeConfigUrl = step.attributeConfig?.href.orEmpty(),
            targetTemperature = step.targetTemperature,
            temperatureEnd = step.temperatureEnd,
            targetTemperatureAdjustmentValues = step.targetTemperatureAdjustments,
            endTemperatureAdjustmentValues = step.endTemperatureAdjustments,
        )

    /**
     * Besides target temperature and flow, this step carries a stop volume with its adjustments
     * from stopVolumeAdjustments, and a stop time.
     */
    private suspend fun mapFlowControlBrew(
        step: CookingVariableSingleResource,
    ): BrewRecipeStep =
        BrewRecipeStep.FlowControlBrew(
            type = BrewRecipeStepType.FLOW_CONTROL_BREW,
            capsuleSize = capsuleRepository.map(step.capsuleSize),
            attributeConfigUrl = step.attributeConfig?.href.orEmpty(),
            targetTemperature = step.targetTemperature,
            targetFlow = step.targetFlow,
            targetTemperatureAdjustmentValues = step.targetTemperatureAdjustments,
            stopVolume = step.stopVolume,
            volumeAdjustmentValues = step.stopVolumeAdjustments,
            stopTime = step.stopTime,
        )

    /**
     * This step keeps pump-on and pump-off values and an estimated flow alongside its stop time.
     */
    private suspend fun mapMultiCycleControlBrew(
        step: CookingVariableSingleResource,
    ): BrewRecipeStep =
        BrewRecipeStep.MultiCycleControlBrew(
            type = BrewRecipeStepType.MULTI_CYCLE_CONTROL_BREW,
            capsuleSize = capsuleRepository.map(step.capsuleSize),
            attributeConfigUrl = step.attributeConfig?.href.orEmpty(),
            targetTemperature = step.targetTemperature,
            stopTime = step.stopTime,
            targetTemperatureAdjustmentValues = step.targetTemperatureAdjustments,
            pumpOn = step.pumpOn,
            pumpOff = step.pumpOff,
            estimatedFlow = step.estimatedFlow,
        )

    suspend fun map(resource: CookingVariableSingleResource): BrewRecipeStep =
        when (BrewRecipeStepType.entries.find { it.key == resource.stepType } ?: BrewRecipeStepType.UNKNOWN) {
            BrewRecipeStepType.HEAT_UP -> mapHeatUp(resource)
            BrewRecipeStepType.MULTI_CYCLE_CONTROL_BREW -> mapMultiCycleControlBrew(resource)
            BrewRecipeStepType.FLOW_CONTROL_BREW -> mapFlowControlBrew(resource)
            else -> BrewRecipeStep.Unknown(
                type = BrewRecipeStepType.UNKNOWN,
                capsuleSize = CapsuleType.UNKNOWN,
                attributeConfigUrl = "",
            )
        }
}
