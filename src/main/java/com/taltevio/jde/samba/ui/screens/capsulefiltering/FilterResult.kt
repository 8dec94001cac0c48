/*
 * Holds the four optional filter choices that the fragment reads from the activity intent, and
 * each is null unless set.
 */
package com.taltevio.jde.samba.ui.screens.capsulefiltering

import android.os.Parcelable
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import kotlinx.parcelize.Parcelize
import app.selection.IntensityLevel
import app.selection.ShotCount

/**
 * The Parcelize plugin generates the Parcelable implementation from the constructor properties.
 */
@Parcelize
data class FilterResult(
    val drinkSizeFilter: DrinkSize? = null,
    val capsuleSizeFilter: ShotCount? = null,
    val intensityFilter: IntensityLevel? = null,
    val flavourProfileFilter: FlavourProfile? = null
) : Parcelable
