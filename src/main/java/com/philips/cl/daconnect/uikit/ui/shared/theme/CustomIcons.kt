/*
 * Holds 21 drawable resource IDs, one per icon slot, as a parcelable value that can be passed
 * between Android components. The companion's DaConnectIcons fills every slot from
 * DrawableResources, and a caller can use the data class copy to replace single icons while
 * keeping the rest. Inside the module, toIcons wraps the whole set in AppIcons.
 */
package com.philips.cl.daconnect.uikit.ui.shared.theme

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import app.resources.DrawableResources
import app.ui.theme.AppIcons

@Keep
@Parcelize
data class CustomIcons(
    val add: Int,
    val appliancePlaceholder: Int,
    val arrowBack: Int,
    val arrowNext: Int,
    val bluetooth: Int,
    val close: Int,
    val contact: Int,
    val distance: Int,
    val error: Int,
    val eyeHide: Int,
    val eyeShow: Int,
    val info: Int,
    val qr: Int,
    val radioChecked: Int,
    val refresh: Int,
    val router: Int,
    val selector: Int,
    val time: Int,
    val tips: Int,
    val cloud: Int,
    val mobile: Int
) : Parcelable {

    /**
     * Internal, so the conversion to AppIcons stays out of this module's public API.
     */
    internal fun toIcons() = AppIcons(this)

    /**
     * The companion holds the default icon set, built once when the companion is initialised.
     */
    companion object {

        // @JvmField lets Java read DaConnectIcons as a static field on CustomIcons instead of
        // through a getter on Companion.
        @JvmField
        val DaConnectIcons = CustomIcons(
            add = DrawableResources.ic_add,
            appliancePlaceholder = DrawableResources.ic_appliance_placeholder,
            arrowBack = DrawableResources.ic_arrow_back,
            arrowNext = DrawableResources.ic_arrow_next,
            bluetooth = DrawableResources.ic_bluetooth,
            close = DrawableResources.ic_close,
            contact = DrawableResources.ic_contact,
            distance = DrawableResources.ic_distance,
            error = DrawableResources.ic_error,
            eyeHide = DrawableResources.ic_eye_hide,
            eyeShow = DrawableResources.ic_eye_show,
            info = DrawableResources.ic_info,
            qr = DrawableResources.ic_qr,
            radioChecked = DrawableResources.ic_radio_checked,
            refresh = DrawableResources.ic_refresh,
            router = DrawableResources.ic_router,
            selector = DrawableResources.ic_selector,
            time = DrawableResources.ic_time,
            tips = DrawableResources.ic_tips,
            cloud = DrawableResources.ic_cloud,
            mobile = DrawableResources.ic_mobile
        )
    }
}
