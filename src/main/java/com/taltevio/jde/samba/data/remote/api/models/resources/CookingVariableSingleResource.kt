/*
 * Holds the variables of one drink-recipe step, such as capsule size, step type, temperatures with
 * their adjustment lists, flow, stop volume, stop time and pump timings, as a
 * kotlinx.serialization model whose fields map to dotted JSON keys. Each field is nullable and
 * defaults to null, so absent keys decode to null. It implements ApiRequest, and attributeConfig
 * carries a Link.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import api.ApiRequest
import app.link.Link

@Serializable
data class CookingVariableSingleResource(
    @SerialName("jde.capsule.size")
    val capsuleSize: String? = null,
    @SerialName("jde.drink.recipe.stepType")
    val stepType: String? = null,
    @SerialName("jde.drink.recipe.step.targetTemperature.value")
    val targetTemperature: Int? = null,
    @SerialName("jde.drink.recipe.step.temperatureEnd.value")
    val temperatureEnd: Int? = null,
    @SerialName("jde.drink.recipe.step.targetTemperature.adjustmentValues")
    val targetTemperatureAdjustments: List<Int>? = null,
    @SerialName("jde.drink.recipe.step.temperatureEnd.adjustmentValues")
    val endTemperatureAdjustments: List<Int>? = null,
    @SerialName("jde.drink.recipe.step.targetFlow")
    val targetFlow: Int? = null,
    @SerialName("jde.drink.recipe.step.stopVolume.value")
    val stopVolume: Int? = null,
    @SerialName("jde.drink.recipe.step.stopVolume.adjustmentValues")
    val stopVolumeAdjustments: List<Int>? = null,
    @SerialName("jde.drink.recipe.step.stopTime")
    val stopTime: Int? = null,
    @SerialName("jde.drink.recipe.step.pumpOn")
    val pumpOn: Int? = null,
    @SerialName("jde.drink.recipe.step.pumpOff")
    val pumpOff: Int? = null,
    @SerialName("jde.drink.recipe.step.estimatedFlow")
    val estimatedFlow: Int? = null,
    @Contextual
    val attributeConfig: Link? = null
) : ApiRequest
