package com.taltevio.jde.samba.data.remote.api.models.resources

import api.ApiRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The default capsule recommendations, one entry per country.
 */
@Serializable
data class DefaultCapsuleRecommendationsResource(
    @SerialName("defaultCapsules") val defaultCapsulesPerCountry: List<CountryCapsulesResource>? = null,
) : ApiRequest

/** The default capsules of one country. */
@Serializable
data class CountryCapsulesResource(
    @SerialName("countryCode") val countryCode: String? = null,
    @SerialName("capsules") val capsules: List<CapsuleSingleResource>? = null,
) : ApiRequest
