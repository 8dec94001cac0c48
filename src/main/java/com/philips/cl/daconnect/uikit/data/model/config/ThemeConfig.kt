/*
 * Parcelable theme overrides for typography, icons and colors. Each part defaults to null, so a
 * config built with no arguments carries none of them, and callers can set only the parts they
 * customize.
 */
package com.philips.cl.daconnect.uikit.data.model.config

import android.os.Parcelable

import androidx.annotation.Keep

import com.philips.cl.daconnect.uikit.ui.shared.theme.CustomIcons
import com.philips.cl.daconnect.uikit.ui.shared.theme.CustomTypography
import com.philips.cl.daconnect.uikit.ui.shared.theme.colors.CustomColors

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ThemeConfig(
    val typography: CustomTypography? = null,
    val icons: CustomIcons? = null,
    val colors: CustomColors? = null,
) : Parcelable
