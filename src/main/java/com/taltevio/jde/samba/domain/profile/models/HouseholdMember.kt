/*
 * Holds a household member's id, name and country, with analytics consent false unless it is
 * given.
 */
package com.taltevio.jde.samba.domain.profile.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HouseholdMember(
    val id: String,
    val name: String,
    val country: String,
    val analyticsConsentStatus: Boolean = false
) : Parcelable
