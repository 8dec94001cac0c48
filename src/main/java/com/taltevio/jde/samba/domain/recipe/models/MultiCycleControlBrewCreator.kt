/*
 * Rebuilds a MultiCycleControlBrew step from a Parcel by reading values strictly in sequence: step
 * type, capsule size, config URL, then six optional values. Each optional value starts with an int
 * flag, where 0 means null and anything else means the data follows. Parcel stores no field names,
 * so this order must match the writer's order exactly. newArray returns the null-filled array that
 * Parcelable.Creator requires.
 */
package com.taltevio.jde.samba.domain.recipe.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class MultiCycleControlBrewCreator :
    Parcelable.Creator<BrewRecipeStep.MultiCycleControlBrew> {

    /**
     * readString()!! throws if the stored string is null, so a null URL fails the whole read.
     */
    override fun createFromParcel(parcel: Parcel): BrewRecipeStep.MultiCycleControlBrew =
        BrewRecipeStep.MultiCycleControlBrew(
            type = parcelableCreator<BrewRecipeStepType>().createFromParcel(parcel),
            capsuleSize = parcelableCreator<CapsuleType>().createFromParcel(parcel),
            attributeConfigUrl = parcel.readString()!!,
            targetTemperature = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            targetTemperatureAdjustmentValues = if (parcel.readInt() == 0) {
                null
            } else {
                // The list is stored as flag, size, then that many ints; for example 1, 2, 5, -3
                // yields [5, -3].
                parcel.readInt().let { size ->
                    ArrayList<Int>(size).apply {
                        repeat(size) {
                            add(parcel.readInt())
                        }
                    }
                }
            },
            stopTime = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            pumpOn = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            pumpOff = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            estimatedFlow = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
        )

    override fun newArray(size: Int): Array<BrewRecipeStep.MultiCycleControlBrew?> =
        arrayOfNulls(size)
}
