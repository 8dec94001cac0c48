/*
 * Capsule sizes, each tied to a string key, plus an UNKNOWN entry whose key equals its name.
 */
package com.taltevio.jde.samba.domain.recipe.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CapsuleType(val key: String) : Parcelable {
    UNKNOWN("UNKNOWN"),
    Z1("JDE_CAPSULE_SIZE_Z1"),
    Z2("JDE_CAPSULE_SIZE_Z2");

    companion object
}
