/*
 * Represents a fixed drink as an immutable, parcelable value. Each customization method returns an
 * edited copy and leaves the original untouched, so callers must keep the returned object.
 */
package com.taltevio.jde.samba.domain.drink.models

import androidx.annotation.Keep
import app.drink.DrinkAction
import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.shared.models.Image
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class StandardDrink(
    override val shortId: String,
    override val idLink: String,
    override val name: String,
    override val size: DrinkSize,
    override val brewRecipe: BrewRecipe,
    override val regularCapsuleVolume: Int,
    override val largeCapsuleVolume: Int,
    override val addend: Int = 0,
    override val drinkTemperature: DrinkTemperature,
    override val volumeAdjustmentValues: List<Int> = emptyList(),
    override val attributeConfigUrl: String = "",
    override val image: Image,
    override val stepsUrl: String = "",
    override val ingredientsUrl: String = ""
) : CustomizableDrink() {

    /**
     * Builds a new list on every call, in the order customize, then schedule.
     */
    override fun actions(): List<DrinkAction> = listOf(
        DrinkAction.CUSTOMIZE,
        DrinkAction.SCHEDULE
    )

    /**
     * copy keeps every other property as it is. The return type is the base type, so calls can be
     * chained.
     */
    override fun withName(name: String): CustomizableDrink = copy(name = name)

    override fun withAddend(addend: Int): CustomizableDrink = copy(addend = addend)

    override fun withTemperature(temperature: DrinkTemperature): CustomizableDrink = copy(drinkTemperature = temperature)

    override fun withRegularCapsuleVolume(volume: Int): CustomizableDrink = copy(regularCapsuleVolume = volume)

    override fun withLargeCapsuleVolume(volume: Int): CustomizableDrink = copy(largeCapsuleVolume = volume)

    override fun withRecipe(brewRecipe: BrewRecipe): CustomizableDrink = copy(brewRecipe = brewRecipe)

}
