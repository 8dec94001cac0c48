/*
 * Lists the three actions offered for a scheduled drink and lets them travel in a Parcel by
 * writing each constant's name and restoring it by that name.
 */
package com.taltevio.jde.samba.ui.screens.renvanex.dialogs

import android.os.Parcel
import android.os.Parcelable

enum class ScheduledDrinkOption : Parcelable {
    DELETE, READ_INSTRUCTION, CHANGE_SETTINGS;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledDrinkOption> = object : Parcelable.Creator<ScheduledDrinkOption> {
            // A null string throws at the non-null assertion and an unknown name throws in
            // valueOf, so renaming a constant breaks reading parcels written under the old name.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ScheduledDrinkOption>(size)
        }
    }
}
