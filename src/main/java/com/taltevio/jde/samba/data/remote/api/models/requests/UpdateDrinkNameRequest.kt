/*
 * Request body carrying a drink's new name, with status and language as plain strings.
 */
package com.taltevio.jde.samba.data.remote.api.models.requests

import kotlinx.serialization.Serializable
import api.ApiRequest

@Serializable
data class UpdateDrinkNameRequest(
    val name: String,
    val status: String,
    val language: String,
): ApiRequest
