/*
 * Builds the serializable body of a request that adds a cooking variable. Every property is
 * nullable and defaults to null, so a caller fills in only the fields it needs. Whether the unset
 * fields are left out of the output depends on how the Json instance handles default values.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

import com.taltevio.jde.samba.data.remote.api.models.resources.PressureResource
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import api.ApiRequest
import app.link.Link

@Serializable
data class AddCookingVariableRequest(
    @Transient val url: String? = null,
    @SerialName(value = "pressure") val pressure: PressureResource? = null,
    @SerialName(value = "duration") val duration: Int? = null,
    @SerialName(value = "jde.capsule.size") val capsuleSize: String? = null,
    @SerialName(value = "jde.drink.recipe.stepType") val stepType: String? = null,
    @SerialName(value = "jde.drink.recipe.step.targetTemperature.value") val targetTemperature: Int? = null,
    @SerialName(value = "jde.drink.recipe.step.temperatureEnd.value") val temperatureEnd: Int? = null,
    @SerialName(value = "jde.drink.recipe.step.targetTemperature.adjustmentValues") val targetTemperatureAdjustments: List<Int>? = null,
    @SerialName(value = "jde.drink.recipe.step.temperatureEnd.adjustmentValues") val endTemperatureAdjustments: List<Int>? = null,
    @SerialName(value = "jde.drink.recipe.step.targetFlow") val targetFlow: Int? = null,
    @SerialName(value = "jde.drink.recipe.step.stopVolume.value") val stopVolume: Int? = null,
    @SerialName(value = "jde.drink.recipe.step.stopVolume.adjustmentValues") val stopVolumeAdjustments: List<Int>? = null,
    @SerialName(value = "jde.drink.recipe.step.stopTime") val stopTime: Int? = null,
    @SerialName(value = "jde.drink.recipe.step.pumpOn") val pumpOn: Int? = null,
    @SerialName(value = "jde.drink.recipe.step.pumpOff") val pumpOff: Int? = null,
    @SerialName(value = "jde.drink.recipe.step.estimatedFlow") val estimatedFlow: Int? = null,
    @SerialName(value = "attributeConfig") @Contextual val attributeConfig: Link? = null,
) : ApiRequest
