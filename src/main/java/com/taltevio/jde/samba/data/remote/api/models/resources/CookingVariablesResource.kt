/*
 * Models cooking variables listed under the JSON key item, with an optional self link.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import kotlinx.serialization.Contextual
import hb.LinkField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import api.ApiRequest
import app.link.Link

/**
 * The self link is tagged LinkField, and absent keys leave fields null.
 */
@Serializable
data class CookingVariablesResource(
    @SerialName("item") @Contextual val cookingVariables: List<CookingVariableSingleResource>? = null,
    @SerialName("self") @field:LinkField val selfLink: Link? = null
) : ApiRequest
