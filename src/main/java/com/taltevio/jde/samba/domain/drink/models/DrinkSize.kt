/*
 * Enumerates the cup sizes, each bundling a numeric key, string and drawable resource IDs for its
 * UI, and a slug string. Parcelling writes only the constant's name, and CREATOR is the matching
 * reader.
 */
package com.taltevio.jde.samba.domain.drink.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.parcel.MultiParcelCreator
import com.jdecoffee.lorbarista.R

@Suppress("LongParameterList")
enum class DrinkSize(
    val key: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val illustrationRes: Int,
    @DrawableRes val steamyIllustrationRes: Int,
    @DrawableRes val baristaIconRes: Int,
    val slug: String,
) : Parcelable {
    /**
     * Fallback with key -1, resource IDs of 0 (which Android treats as no resource) and an empty
     * slug.
     */
    UNKNOWN(
        -1,
        0,
        0,
        0,
        0,
        0,
        0,
        "",
    ),
    /**
     * key is not the ordinal: RISTRETTO has ordinal 1 but key 0, because UNKNOWN is declared
     * first.
     */
    RISTRETTO(
        0,
        R.string.drink_size_ristretto,
        R.string.drink_size_ristretto_description,
        R.drawable.ic_drink_type_ristretto,
        R.drawable.ic_drink_allong_large_left,
        R.drawable.ic_drink_allong_large_right,
        R.drawable.ic_barista_ristretto,
        "JDE_DRINK_SIZE_RISTRETTO",
    ),
    ESPRESSO(
        1,
        R.string.drink_size_espresso,
        R.string.drink_size_espresso_description,
        R.drawable.ic_drink_type_espresso,
        R.drawable.ic_drink_espresso_left,
        R.drawable.ic_drink_espresso_right,
        R.drawable.ic_barista_espresso,
        "JDE_DRINK_SIZE_ESPRESSO",
    ),
    LUNGO(
        2,
        R.string.drink_size_lungo,
        R.string.drink_size_lungo_description,
        R.drawable.ic_drink_type_lungo,
        R.drawable.ic_drink_long_left,
        R.drawable.ic_drink_long_right,
        R.drawable.ic_barista_lungo,
        "JDE_DRINK_SIZE_LUNGO",
    ),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Writing the name rather than the ordinal keeps parcels valid when constants are added or
        // reordered, but renaming a constant changes what is written.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrinkSize> = MultiParcelCreator<DrinkSize>(22)
    }
}
