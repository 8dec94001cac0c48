package app.capsule

import com.taltevio.jde.samba.domain.recommendations.models.CapsuleIntensity

/**
 * drinkSizes and recipesList are untyped lists; their element types are fixed only by the code
 * that builds and reads them.
 */
data class CapsuleContent(
    val name: String,
    val characteristics: List<String>,
    val drinkSizes: List<Any?>,
    val intensity: CapsuleIntensity,
    val description: String,
    val drinkSizeIcon: Int,
    val capsuleImage: String?,
    val capsuleBackgroundImage: String?,
    val gradientStartColor: Int,
    val recipesList: List<Any?>,
    val isDoubleCapsuleInfoVisible: Boolean,
    val isFavourite: Boolean,
    val isFlavourMatch: Boolean,
)
