/*
 * Wraps a single named capsule characteristic so it can be parcelled.
 */
package com.taltevio.jde.samba.domain.recommendations.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CapsuleCharacteristic(
    val name: String,
) : Parcelable
