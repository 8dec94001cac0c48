/*
 * Parcelable title, description and dashboard image for proof of possession, kept from code
 * shrinking by @Keep.
 */
package com.philips.cl.daconnect.uikit.data.model.config

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ProofOfPossessionConfig(
    val title: String,
    val description: String,
    val dashboardImage: Int,
) : Parcelable
