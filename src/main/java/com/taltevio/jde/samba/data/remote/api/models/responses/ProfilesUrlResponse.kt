/*
 * Holds the link found under the "profiles" JSON key, which a contextual serializer from the
 * serializers module decodes.
 */
package com.taltevio.jde.samba.data.remote.api.models.responses

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import api.ApiRequest
import app.link.Link

/**
 * If the "profiles" key is absent, profilesLink defaults to null.
 */
@Serializable
class ProfilesUrlResponse(
    @Contextual @SerialName("profiles") val profilesLink: Link? = null,
) : ApiRequest
