/*
 * Carries the full data of a special drink, including its recipe, URLs, preparation steps and
 * blend recommendations, and writes it into an Android Parcel in one fixed order that the shared
 * MultiParcelCreator companion reads back. Nested models write themselves, and each nullable model
 * is preceded by an int flag so the reader knows whether it follows.
 */
package com.taltevio.jde.samba.domain.drink.models

import android.os.Parcel

import app.parcel.MultiParcelCreator
import app.selection.ShotCount

import com.taltevio.jde.samba.domain.recipe.models.BrewRecipe
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleRecommendations
import com.taltevio.jde.samba.domain.recommendations.models.ServingRecommendation
import com.taltevio.jde.samba.domain.shared.models.Image

data class SpecialDrink(
    override val shortId: String,
    override val idLink: String,
    override val name: String,
    override val size: DrinkSize,
    override val brewRecipe: BrewRecipe?,
    override val attributeConfigUrl: String,
    override val image: Image,
    override val stepsUrl: String,
    override val ingredientsUrl: String,
    val description: String,
    val servingRecommendation: ServingRecommendation,
    val preparationSteps: List<String>?,
    val bestWithCapsuleSize: ShotCount,
    val backgroundStartColor: Int,
    val backgroundEndColor: Int,
    val regularCapsuleVolume: Int,
    val largeCapsuleVolume: Int,
    val recommendedBlends: CapsuleRecommendations?
) : AbstractDrink() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shortId)
        dest.writeString(idLink)
        dest.writeString(name)
        size.writeToParcel(dest, flags)
        // A 1 flag followed by the recipe's own data marks a present recipe, and a lone 0 marks
        // null. let returns Unit, never null, so run only fires when brewRecipe is null.
        brewRecipe
            ?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(attributeConfigUrl)
        image.writeToParcel(dest, flags)
        dest.writeString(stepsUrl)
        dest.writeString(ingredientsUrl)
        dest.writeString(description)
        servingRecommendation.writeToParcel(dest, flags)
        // Parcel writes a null list as length -1, so null stays distinct from an empty list.
        dest.writeStringList(preparationSteps)
        dest.writeString(bestWithCapsuleSize.name)
        dest.writeInt(backgroundStartColor)
        dest.writeInt(backgroundEndColor)
        dest.writeInt(regularCapsuleVolume)
        dest.writeInt(largeCapsuleVolume)
        recommendedBlends
            ?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
            dest.writeInt(0)
        }
    }

    /**
     * 0 means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        // Shared creator; the index selects this type
        @JvmField
        val CREATOR = MultiParcelCreator<SpecialDrink>(25)
    }
}
