/*
 * Concrete AbstractDrink for barista drinks that adds a BaristaMode and an isMachineButton flag,
 * and @Parcelize generates its Parcelable code from these constructor properties.
 */
package com.taltevio.jde.samba.domain.drink.models

import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.shared.models.Image
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaristaDrink(
    override val shortId: String,
    override val idLink: String,
    override val name: String,
    override val size: DrinkSize,
    override val brewRecipe: BrewRecipe,
    override val attributeConfigUrl: String,
    override val image: Image,
    override val stepsUrl: String,
    override val ingredientsUrl: String,
    val baristaMode: BaristaMode,
    val isMachineButton: Boolean
) : AbstractDrink()
