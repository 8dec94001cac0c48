package com.taltevio.jde.samba.data.remote.api.models.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One space (region) of the well-known configuration: its backend and identity provider, and the
 * language codes its countries support.
 */
@Serializable
data class SpaceResource(
    @SerialName("spaceId") val spaceId: String,
    @SerialName("unitSystem") val unitSystem: String,
    @SerialName("electricSystem") val electricSystem: String,
    @SerialName("deviceRegion") val deviceRegion: String,
    @SerialName("backendBaseUrl") val backendBaseUrl: String,
    @SerialName("identityProvider") val identityProvider: String,
    @SerialName("countries") val countries: List<String> = emptyList(),
    @SerialName("languages") val languages: List<String> = emptyList(),
)
