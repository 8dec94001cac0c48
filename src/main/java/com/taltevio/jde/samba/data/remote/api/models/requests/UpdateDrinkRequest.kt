/*
 * Holds the JSON body for a drink update: temperature, a water volume with its addend, two links
 * and an optional base, each keyed by its serial name.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import api.ApiRequest
import app.link.Link

/**
 * The contextual links need a serializer registered in the Json module at runtime, while url and
 * the name request never reach the JSON.
 */
@Serializable
data class UpdateDrinkRequest(
    @SerialName("jde.drink.temperature")
    val temperature: String,
    @SerialName("jde.drink.z1WaterVolume.value")
    val z1Volume: Int,
    @SerialName("jde.drink.z1WaterVolume.addend")
    val z1VolumeDelta: Int,
    @Contextual
    @SerialName("attributeConfig")
    val attributeConfigLink: Link,
    @Contextual
    @SerialName("defaultTranslation")
    val defaultTranslationLink: Link,
    @Transient
    val url: String? = null,
    @Transient
    val updateDrinkNameRequest: UpdateDrinkNameRequest? = null,
    @SerialName("jde.drink.basedOn")
    val basedOn: String? = null,
) : ApiRequest
