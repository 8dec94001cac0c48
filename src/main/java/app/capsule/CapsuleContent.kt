package app.capsule

import app.items.IdentifiedItem
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleCharacteristic
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleIntensity

/**
 * drinkSizes holds the sizes' title string resources, recipesList the recipe rows the screen lists.
 */
data class CapsuleContent(
    val name: String,
    val characteristics: List<CapsuleCharacteristic>,
    val drinkSizes: List<Int>,
    val intensity: CapsuleIntensity,
    val description: String,
    val drinkSizeIcon: Int,
    val capsuleImage: String?,
    val capsuleBackgroundImage: String?,
    val gradientStartColor: Int,
    val recipesList: List<IdentifiedItem>,
    val isDoubleCapsuleInfoVisible: Boolean,
    val isFavourite: Boolean,
    val isFlavourMatch: Boolean,
)
