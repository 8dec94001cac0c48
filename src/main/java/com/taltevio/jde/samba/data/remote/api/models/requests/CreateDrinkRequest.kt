/*
 * Describes the body of a request that creates a drink, built with kotlinx.serialization; scalar
 * fields map to dotted JSON keys through SerialName, while fields marked Relationship hold links
 * to other resources.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

import hb.Relationship
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import api.ApiRequest
import app.link.Link

/**
 * url is Transient, so it is left out of the serialized body and needs its null default; every
 * other field also defaults to null.
 */
@Serializable
data class CreateDrinkRequest(
    @Transient val url: String? = null,
    val name: String? = null,
    val language: String? = null,
    val status: String? = null,
    @SerialName("jde.drink.temperature") val temperature: String? = null,
    @SerialName("jde.drink.z1WaterVolume.value") val z1Volume: Int? = null,
    @SerialName("jde.drink.z1WaterVolume.addend") val addend: Int? = null,
    @SerialName("jde.drink.basedOn") val basedOn: String? = null,
    @Relationship val attributeConfig: Link? = null,
    @Relationship val countries: List<Link>? = null,
    @Relationship val image: Link? = null,
    @Relationship val categories: List<Link>? = null,
) : ApiRequest
