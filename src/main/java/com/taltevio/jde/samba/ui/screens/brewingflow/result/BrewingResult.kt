/*
 * Maps each brewing outcome to the drawable, title and message resources its result screen shows.
 * As a Parcelable enum, a value can be carried in a Bundle.
 */
package com.taltevio.jde.samba.ui.screens.brewingflow.result

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jdecoffee.lorbarista.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class BrewingResult(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int
) : Parcelable {
    SUCCESS(R.drawable.ic_drink_success, R.string.brewing_flow_done_title, R.string.brewing_flow_done_message),
    CANCELED(R.drawable.ic_drink_canceled, R.string.brewing_flow_canceled_title, R.string.brewing_flow_canceled_message)
}
