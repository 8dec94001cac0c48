/*
 * Holds a user-customized drink as an immutable value and fulfils the CustomizableDrink contract,
 * so the derived totals and temperature helpers defined there read these fields. Each with-method
 * returns a copy with one field replaced and leaves the receiver unchanged. Instances move between
 * Android components as a Parcelable: writeToParcel emits the fields in one fixed sequence, and
 * CREATOR supplies the reader, so the two must change together.
 */
package com.taltevio.jde.samba.domain.drink.models

import android.os.Parcel
import android.os.Parcelable
import app.drink.DrinkAction
import app.parcel.MultiParcelCreator
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.shared.models.Image

data class CustomDrink(
    override val shortId: String,
    override val idLink: String,
    override val name: String,
    override val size: DrinkSize,
    override val brewRecipe: BrewRecipe,
    override val regularCapsuleVolume: Int,
    override val largeCapsuleVolume: Int,
    override val addend: Int,
    override val drinkTemperature: DrinkTemperature,
    override val volumeAdjustmentValues: List<Number>,
    override val attributeConfigUrl: String = "",
    override val image: Image,
    override val stepsUrl: String = "",
    override val ingredientsUrl: String = "",
    val basedOn: String,
    val defaultTranslationLink: String = "",
    val isMachineButton: Boolean = false,
) : CustomizableDrink() {
    /**
     * copy keeps every other property, including the fields used only for parcelling, such as
     * basedOn and isMachineButton.
     */
    override fun withTemperature(temperature: DrinkTemperature): CustomizableDrink =
        copy(drinkTemperature = temperature)

    override fun withAddend(addend: Int): CustomizableDrink = copy(addend = addend)

    override fun withName(name: String): CustomizableDrink = copy(name = name)

    override fun withRegularCapsuleVolume(volume: Int): CustomizableDrink = copy(regularCapsuleVolume = volume)

    override fun withLargeCapsuleVolume(volume: Int): CustomizableDrink = copy(largeCapsuleVolume = volume)

    override fun withRecipe(brewRecipe: BrewRecipe): CustomizableDrink = copy(brewRecipe = brewRecipe)

    /**
     * A custom drink can be edited, scheduled and removed (the drink screen's list for it).
     */
    override fun actions(): List<DrinkAction> = listOf(DrinkAction.EDIT, DrinkAction.SCHEDULE, DrinkAction.REMOVE)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomDrink> = MultiParcelCreator<CustomDrink>(21)
    }

    override fun describeContents(): Int = 0

    /**
     * Parcel reads are positional, so adding, removing or reordering a write here shifts every
     * later field for the reader.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(shortId)
            writeString(idLink)
            writeString(name)
            size.writeToParcel(dest, flags)
            brewRecipe.writeToParcel(dest, flags)
            writeInt(regularCapsuleVolume)
            writeInt(largeCapsuleVolume)
            writeInt(addend)
            drinkTemperature.writeToParcel(dest, flags)
            // The count prefix tells the reader how many ints follow; an empty list writes only 0.
            writeInt(volumeAdjustmentValues.size)
            // Each Number is narrowed with toInt, so a fractional value such as 2.7 is written as
            // 2.
            volumeAdjustmentValues.forEach { writeInt(it.toInt()) }
            writeString(attributeConfigUrl)
            image.writeToParcel(dest, flags)
            writeString(stepsUrl)
            writeString(ingredientsUrl)
            writeString(basedOn)
            writeString(defaultTranslationLink)
            // The flag is stored as an int: 1 for true, 0 for false.
            writeInt(if (isMachineButton) 1 else 0)
        }
    }
}
