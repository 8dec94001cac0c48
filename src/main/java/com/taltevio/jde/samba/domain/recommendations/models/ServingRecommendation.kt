/*
 * Parcellable serving suggestion with required text and an optional image URL.
 */
package com.taltevio.jde.samba.domain.recommendations.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServingRecommendation(
    val description: String,
    val imageUrl: String?,
) : Parcelable
