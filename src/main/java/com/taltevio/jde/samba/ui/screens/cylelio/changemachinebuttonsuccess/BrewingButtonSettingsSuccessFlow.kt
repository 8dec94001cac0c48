/*
 * Pairs a title and a description string resource for each of the two outcomes of changing brewing
 * button settings, one pair for saved and one for reverted. It is Parcelable, so a value can
 * travel in a navigation argument such as successFlow.
 */
package com.taltevio.jde.samba.ui.screens.cylelio.changemachinebuttonsuccess

import android.os.Parcelable
import androidx.annotation.StringRes
import com.jdecoffee.lorbarista.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class BrewingButtonSettingsSuccessFlow(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int
) : Parcelable {
    SETTINGS_CHANGED(
        R.string.machine_button_saved_title,
        R.string.machine_button_saved_description
    ),
    SETTINGS_REVERTED(
        R.string.machine_settings_brewing_buttons_settings_reverted_title,
        R.string.machine_settings_brewing_buttons_settings_reverted_description
    )
}
