package com.philips.cl.daconnect.uikit.ui.shared.theme

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Custom text style allows to change text appearance.
 * It will keep default values if custom parameters are not provided and replace provided ones with custom values
 */
@Parcelize
data class CustomTextStyle(
    val fontRes: Int? = null,
    val fontWeight: Int? = null,
    val fontSize: Int? = null,
    val lineHeight: Int? = null,
    val letterSpacing: Int? = null
) : Parcelable {

    /**
     * Override values on TextStyle with custom ones
     * It will keep default values if the custom ones are not provided
     */
    fun merge(default: TextStyle): TextStyle {
        // Copying the nullable property into a local lets the compiler smart-cast it after the
        // null check below, which it cannot do for a property.
        val fontWeightInt = fontWeight // To allow smart casting: val is used because it is a property

        // Each field takes the custom value when it is set and otherwise keeps the value from the
        // default style.
        return default.copy(
            fontFamily = fontRes?.let {
                // A custom font is built only when fontRes is set; otherwise the default's family
                // is kept. Its weight comes from fontWeight, then the default weight, then 0.
                FontFamily(
                    listOf(
                        Font(
                            it,
                            FontWeight(fontWeightInt ?: default.fontWeight?.weight ?: 0)
                        )
                    )
                )
            } ?: default.fontFamily,
            fontWeight = if (fontWeightInt != null)
                FontWeight(fontWeightInt)
            else default.fontWeight,
            fontSize = fontSize?.sp ?: default.fontSize,
            lineHeight = lineHeight?.sp ?: default.lineHeight,
            letterSpacing = letterSpacing?.sp ?: default.letterSpacing
        )
    }
}
