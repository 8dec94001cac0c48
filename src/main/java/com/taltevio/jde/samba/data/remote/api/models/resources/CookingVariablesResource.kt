package com.taltevio.jde.samba.data.remote.api.models.resources

import hb.Contextual
import hb.LinkField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pb.ApiRequest
import app.link.Link

/**
 * The list is read from the "item" key and the link from "self"; both stay null when the response
 * omits them.
 */
@Serializable
data class CookingVariablesResource(
    @SerialName("item") @field:Contextual val cookingVariables: List<CookingVariableSingleResource>? = null,
    @SerialName("self") @field:LinkField val selfLink: Link? = null
) : ApiRequest
