/*
 * Carries one optional CategoriesResource as a serializable ApiRequest body under the key
 * "categories"; an input without that key decodes to null.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import hb.FieldAnnotation
import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SingleBaristaConfigMessageResource(

    @field:FieldAnnotation
    @SerialName("categories")
    val categories: CategoriesResource? = null
) : ApiRequest
