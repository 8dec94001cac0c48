/*
 * Parcelable enumeration of the two error kinds a BrewingErrorResult can carry.
 */
package com.taltevio.jde.samba.ui.screens.brewingflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class BrewingErrorType : Parcelable {

    MACHINE_UPDATE_IN_PROGRESS,
    MACHINE_ERROR
}
