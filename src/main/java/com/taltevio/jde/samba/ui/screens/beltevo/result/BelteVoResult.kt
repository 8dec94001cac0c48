/*
 * Outcomes a result screen picks its state from; Parcelable so they can travel inside
 * BelteVoResultArgs.
 */
package com.taltevio.jde.samba.ui.screens.beltevo.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class BelteVoResult : Parcelable {
    SUCCESSFUL_DRINK_CREATION,
    SUCCESSFUL_DRINK_UPDATE,
    SUCCESSFUL_DRINK_CREATION_AFTER_BREWING,
    UNSUCCESSFUL,
}
