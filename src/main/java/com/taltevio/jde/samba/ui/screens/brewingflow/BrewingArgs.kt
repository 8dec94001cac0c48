/*
 * Parcelable arguments carrying the drink link string plus a nullable temperature and a nullable
 * volume.
 */
package com.taltevio.jde.samba.ui.screens.brewingflow

import android.os.Parcelable
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrewingArgs(
    val drinkIdLink: String,
    val customTemperature: DrinkTemperature?,
    val customVolume: Int?
) : Parcelable
