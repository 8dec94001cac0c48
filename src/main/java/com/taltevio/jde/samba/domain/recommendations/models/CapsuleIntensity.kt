/*
 * Pairs an optional intensity number with display text that is never null.
 */
package com.taltevio.jde.samba.domain.recommendations.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CapsuleIntensity(
    val number: Int?,
    val text: String,
) : Parcelable
