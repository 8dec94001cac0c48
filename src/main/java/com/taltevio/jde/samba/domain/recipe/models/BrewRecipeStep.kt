/*
 * Models one recipe step as a closed set of parcelable variants. Every variant carries a step
 * type, a capsule size and a config URL string. Three variants add their own nullable settings and
 * rely on Parcelize to generate their parceling. Unknown keeps only the three shared fields and
 * writes and reads them by hand. Every field after the shared three may be null, so callers must
 * handle missing values.
 */
package com.taltevio.jde.samba.domain.recipe.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

sealed interface BrewRecipeStep : Parcelable {

    val type: BrewRecipeStepType
    val capsuleSize: CapsuleType
    val attributeConfigUrl: String

    @Parcelize
    data class HeatUp(
        override val type: BrewRecipeStepType,
        override val capsuleSize: CapsuleType,
        override val attributeConfigUrl: String,
        val targetTemperature: Int?,
        val temperatureEnd: Int?,
        val targetTemperatureAdjustmentValues: List<Int>?,
        val endTemperatureAdjustmentValues: List<Int>?,
    ) : BrewRecipeStep

    @Parcelize
    data class FlowControlBrew(
        override val type: BrewRecipeStepType,
        override val capsuleSize: CapsuleType,
        override val attributeConfigUrl: String,
        val targetTemperature: Int?,
        val targetFlow: Int?,
        val targetTemperatureAdjustmentValues: List<Int>?,
        val stopVolume: Int?,
        val volumeAdjustmentValues: List<Int>?,
        val stopTime: Int?,
    ) : BrewRecipeStep

    @Parcelize
    data class MultiCycleControlBrew(
        override val type: BrewRecipeStepType,
        override val capsuleSize: CapsuleType,
        override val attributeConfigUrl: String,
        val targetTemperature: Int?,
        val targetTemperatureAdjustmentValues: List<Int>?,
        val stopTime: Int?,
        val pumpOn: Int?,
        val pumpOff: Int?,
        val estimatedFlow: Int?,
    ) : BrewRecipeStep

    /**
     * Plain class rather than data class, so equality is by reference and no copy or field-based
     * toString is generated.
     */
    class Unknown(
        override val type: BrewRecipeStepType,
        override val capsuleSize: CapsuleType,
        override val attributeConfigUrl: String
    ) : BrewRecipeStep {

        override fun describeContents(): Int = 0

        /**
         * The order of these writes is the parcel layout, so CREATOR below must read type, capsule
         * size and URL in this same sequence or every value shifts.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            type.writeToParcel(dest, flags)
            capsuleSize.writeToParcel(dest, flags)
            dest.writeString(attributeConfigUrl)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
                override fun createFromParcel(parcel: Parcel): Unknown {
                    val brewRecipeStepType = parcelableCreator<BrewRecipeStepType>().createFromParcel(parcel)
                    val capsuleType = parcelableCreator<CapsuleType>().createFromParcel(parcel)
                    // The non-null assertion throws if the parcel holds a null string in the URL
                    // slot.
                    val attributeConfigUrl = parcel.readString()!!
                    return Unknown(brewRecipeStepType, capsuleType, attributeConfigUrl)
                }

                override fun newArray(size: Int): Array<Unknown?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
