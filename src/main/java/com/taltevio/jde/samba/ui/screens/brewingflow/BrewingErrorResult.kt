/*
 * Parcelable result pairing a BrewingErrorType with a nullable messageRes integer.
 */
package com.taltevio.jde.samba.ui.screens.brewingflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrewingErrorResult(
    val type: BrewingErrorType,
    val messageRes: Int?
) : Parcelable
