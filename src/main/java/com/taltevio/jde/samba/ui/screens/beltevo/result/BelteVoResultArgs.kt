/*
 * Carries an outcome with a nullable drink name and link; a null name makes the result fragment
 * show failure.
 */
package com.taltevio.jde.samba.ui.screens.beltevo.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BelteVoResultArgs(
    val result: BelteVoResult,
    val drinkName: String?,
    val drinkIdLink: String?,
) : Parcelable
