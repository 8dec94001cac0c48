package com.taltevio.jde.samba.data.remote.api.models.requests

import api.ApiRequest
import app.link.Link
import hb.Relationship
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Adds an amount of an ingredient to a drink; url is the drink's ingredients link and is not sent.
 */
@Serializable
data class AddIngredientRequest(
    @SerialName("unit") val unit: String,
    @SerialName("amount") val amount: Int,
    @Relationship @SerialName("food") val food: List<Link>,
    @Transient val url: String? = null,
) : ApiRequest
