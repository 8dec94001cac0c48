/*
 * Rebuilds a HeatUp from a parcel: the two enums and the URL come first, then two nullable Ints
 * and two nullable lists. Each is read as a flag Int, with a value, or a count plus elements,
 * following only when the flag is nonzero.
 */
package com.taltevio.jde.samba.domain.recipe.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class HeatUpCreator : Parcelable.Creator<BrewRecipeStep.HeatUp?> {
    override fun createFromParcel(parcel: Parcel): BrewRecipeStep.HeatUp {
        val type = parcelableCreator<BrewRecipeStepType>().createFromParcel(parcel)
        val capsuleSize = parcelableCreator<CapsuleType>().createFromParcel(parcel)
        // The non-null assertion throws if the URL slot holds a null string.
        val attributeConfigUrl = parcel.readString()!!
        val targetTemperature = if (parcel.readInt() == 0) null else parcel.readInt()
        val temperatureEnd = if (parcel.readInt() == 0) null else parcel.readInt()
        val targetTemperatureAdjustmentValues: MutableList<Int>? =
            if (parcel.readInt() == 0) null else mutableListOf<Int>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readInt())
                }
            }
        // Read right after the target list's elements, so a wrong count in that list misaligns
        // this field and every later one.
        val endTemperatureAdjustmentValues: MutableList<Int>? =
            if (parcel.readInt() == 0) null else mutableListOf<Int>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readInt())
                }
            }
        // The lists are built as MutableList but passed into List-typed constructor parameters.
        return BrewRecipeStep.HeatUp(
            type,
            capsuleSize,
            attributeConfigUrl,
            targetTemperature,
            temperatureEnd,
            targetTemperatureAdjustmentValues,
            endTemperatureAdjustmentValues
        )
    }

    override fun newArray(size: Int): Array<BrewRecipeStep.HeatUp?> {
        return arrayOfNulls(size)
    }
}
