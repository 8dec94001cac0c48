/*
 * Holds one themeable set of colors, each packed into a Long, with a default for every slot. The
 * class is parcelable so a whole palette can be passed between Android components, and it converts
 * into WipCustomColorPalette for internal use.
 */
package com.philips.cl.daconnect.uikit.ui.shared.theme.colors

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CustomColorPalette(
    val primary: Long? = 0xFF3171D9,
    val background: Long? = 0xFFFFFFFF,
    val surface: Long = 0xFFF3F1EC,
    val title: Long = 0xFF353538,
    val infoSurface: Long? = 0xFFF6F6F6,
    val onPrimary: Long? = 0xFF19191B,
    val onPrimarySubtitle: Long? = 0xFFB5B5B6,
    val onPrimaryDescription: Long? = 0xFF757576,
    val onSurface: Long? = 0xFF626264,
    val onButton: Long? = 0xFFFFFFFF,
    val pulsating: Long? = 0x88C8C8C8,
    val success: Long? = 0xFF63D478,
    val wifiConnectingDevice: Long? = 0xFF0A2457,
    val wifiConnectingInitialAnimation: Long? = 0xFFE3E3E3,
    val disabled: Long? = 0xFFE3E3E3,
    val error: Long? = 0xFFE83A44,
    val errorBackground: Long? = 0xFFF9E8EA,
    val inputFieldBorder: Long? = 0xFFB5B5B6,
    val onServiceItem: Long? = 0xFFB5B5B6,
    val serviceItem: Long? = 0xFFF6F6F6,
    val separator: Long? = 0xFFE3E3E3,
) : Parcelable {

    // Note: the work-in-progress palette takes infoSurface before title.
    internal fun toWipCustomColorPalette(): WipCustomColorPalette {
        // Arguments go by position and every one is a Long, so a reordered parameter on either
        // side would still compile but would silently move colors between slots.
        return WipCustomColorPalette(
            primary,
            background,
            surface,
            infoSurface,
            title,
            onPrimary,
            onPrimarySubtitle,
            onPrimaryDescription,
            onSurface,
            onButton,
            pulsating,
            success,
            wifiConnectingDevice,
            wifiConnectingInitialAnimation,
            disabled,
            error,
            errorBackground,
            inputFieldBorder,
            onServiceItem,
            serviceItem,
            separator,
        )
    }
}
