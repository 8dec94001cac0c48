/*
 * Wraps an optional light palette, by default a default-constructed CustomColorPalette, so it can
 * travel inside a Parcel.
 */
package com.philips.cl.daconnect.uikit.ui.shared.theme.colors

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CustomColors(
    val lightColors: CustomColorPalette? = CustomColorPalette(),
) : Parcelable
