/*
 * Rebuilds a FlowControlBrew from a parcel by reading fields strictly in constructor order. The
 * two enums and the URL come first. Each nullable Int is a flag Int followed, only when the flag
 * is nonzero, by the value. Each nullable list is a flag, then a count, then that many Ints.
 */
package com.taltevio.jde.samba.domain.recipe.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class FlowControlBrewCreator : Parcelable.Creator<BrewRecipeStep.FlowControlBrew?> {
    override fun createFromParcel(parcel: Parcel): BrewRecipeStep.FlowControlBrew {
        val type = parcelableCreator<BrewRecipeStepType>().createFromParcel(parcel)
        val capsuleSize = parcelableCreator<CapsuleType>().createFromParcel(parcel)
        val attributeConfigUrl = parcel.readString()!!
        // For example, flag 1 then 92 gives 92, while flag 0 gives null and reads no value Int, so
        // the next read starts the next field.
        val targetTemperature = if (parcel.readInt() == 0) null else parcel.readInt()
        val targetFlow = if (parcel.readInt() == 0) null else parcel.readInt()
        val targetTemperatureAdjustmentValues: MutableList<Int>? =
            if (parcel.readInt() == 0) null else mutableListOf<Int>().apply {
                // A count of zero yields an empty list rather than null, and a negative count
                // makes repeat run no times.
                repeat(parcel.readInt()) {
                    add(parcel.readInt())
                }
            }
        val stopVolume = if (parcel.readInt() == 0) null else parcel.readInt()
        val volumeAdjustmentValues: MutableList<Int>? =
            if (parcel.readInt() == 0) null else mutableListOf<Int>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readInt())
                }
            }
        val stopTime = if (parcel.readInt() == 0) null else parcel.readInt()
        return BrewRecipeStep.FlowControlBrew(
            type,
            capsuleSize,
            attributeConfigUrl,
            targetTemperature,
            targetFlow,
            targetTemperatureAdjustmentValues,
            stopVolume,
            volumeAdjustmentValues,
            stopTime
        )
    }

    override fun newArray(size: Int): Array<BrewRecipeStep.FlowControlBrew?> {
        return arrayOfNulls(size)
    }
}
