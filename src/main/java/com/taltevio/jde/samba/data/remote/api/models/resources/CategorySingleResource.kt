/*
 * Describes one category: its slug, its name, an image read from the "media" key, and a "self"
 * Link that LinkSerializer converts.
 */
package com.taltevio.jde.samba.data.remote.api.models.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import hb.LinkField
import hb.Relationship
import api.ApiRequest
import app.link.Link
import app.link.LinkSerializer

/**
 * Every property defaults to null, so a payload missing any of these keys still decodes. Callers
 * must null-check each field.
 */
@Serializable
data class CategorySingleResource(
    @SerialName("slug")
    val slug: String? = null,
    @SerialName("name")
    val name: String? = null,
    @Relationship
    @SerialName("media")
    val image: ImageResource? = null,
    @LinkField
    @Serializable(with = LinkSerializer::class)
    @SerialName("self")
    val self: Link? = null
) : ApiRequest
