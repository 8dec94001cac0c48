/*
 * Bundles one best-match capsule with a list of further suggested capsules.
 */
package com.taltevio.jde.samba.domain.recommendations.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CapsuleRecommendations(
    val bestMatchCapsule: Capsule,
    val youMightAlsoLikeCapsules: List<Capsule>,
) : Parcelable
