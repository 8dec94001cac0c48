/*
 * Rebuilds an Unknown brew step from a Parcel by reading only three values in order: step type,
 * capsule size and a non-null config URL. Nothing after them is read.
 */
package com.taltevio.jde.samba.domain.recipe.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class UnknownBrewStepCreator : Parcelable.Creator<BrewRecipeStep.Unknown> {

    override fun createFromParcel(parcel: Parcel): BrewRecipeStep.Unknown =
        BrewRecipeStep.Unknown(
            type = parcelableCreator<BrewRecipeStepType>().createFromParcel(parcel),
            capsuleSize = parcelableCreator<CapsuleType>().createFromParcel(parcel),
            attributeConfigUrl = parcel.readString()!!,
        )

    override fun newArray(size: Int): Array<BrewRecipeStep.Unknown?> = arrayOfNulls(size)
}
