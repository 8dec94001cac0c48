/*
 * Lists the selectable drink temperatures with a level, label and illustration resources, a slug,
 * and an adjustmentIndex. CustomizableDrink's temperature helpers use adjustmentIndex to pick an
 * entry from a heat-up or brew step's adjustment list, and skip that lookup for STANDARD.
 * Parcelling writes the constant's name.
 */
package com.taltevio.jde.samba.domain.drink.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.parcel.MultiParcelCreator
import com.jdecoffee.lorbarista.R

/**
 * For every constant except UNKNOWN, adjustmentIndex equals level minus 1; for example, WARM has
 * level 2 and reads index 1.
 */
enum class DrinkTemperature(
    val level: Int,
    @StringRes val labelRes: Int,
    @DrawableRes val illustrationRes: Int,
    val slug: String,
    val adjustmentIndex: Int,
) : Parcelable {
    UNKNOWN(
        0,
        R.string.drinks_temperature_unknown,
        0,
        "",
        -1,
    ),
    LUKEWARM(
        1,
        R.string.drinks_temperature_lukewarm,
        R.drawable.illustration_temperature_lukewarm,
        "JDE_DRINK_TEMPERATURE_LUKEWARM",
        0,
    ),
    WARM(
        2,
        R.string.drinks_temperature_warm,
        R.drawable.illustration_temperature_warm,
        "JDE_DRINK_TEMPERATURE_WARM",
        1,
    ),
    WARMER(
        3,
        R.string.drinks_temperature_warmer,
        R.drawable.illustration_temperature_warmer,
        "JDE_DRINK_TEMPERATURE_WARMER",
        2,
    ),
    HOT(
        4,
        R.string.drinks_temperature_hot,
        R.drawable.illustration_temperature_hot,
        "JDE_DRINK_TEMPERATURE_HOT",
        3,
    ),
    /**
     * STANDARD sits between HOT and VERY_HOT by level; the helpers return the template temperature
     * for it, so its index 4 is not read there.
     */
    STANDARD(
        5,
        R.string.drinks_temperature_standard,
        R.drawable.illustration_temperature_standard,
        "JDE_DRINK_TEMPERATURE_STANDARD",
        4,
    ),
    VERY_HOT(
        6,
        R.string.drinks_temperature_very_hot,
        R.drawable.illustration_temperature_very_hot,
        "JDE_DRINK_TEMPERATURE_VERY_HOT",
        5,
    ),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrinkTemperature> = MultiParcelCreator<DrinkTemperature>(23)
    }
}
