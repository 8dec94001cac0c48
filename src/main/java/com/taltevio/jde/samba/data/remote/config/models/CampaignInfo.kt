/*
 * Holds a campaign's title, content and url for kotlinx.serialization; each field is nullable and
 * defaults to null when absent.
 */
package com.taltevio.jde.samba.data.remote.config.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CampaignInfo(
    @SerialName("title")
    val title: String? = null,
    @SerialName("content")
    val content: String? = null,
    @SerialName("url")
    val url: String? = null
)
