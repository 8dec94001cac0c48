/*
 * Builds the capsule details screen state for one capsule. It stores the capsule on the view model
 * and checks whether the capsule is saved and whether it is among the recommended capsules. It
 * then gathers the sizes and dessert recipes and publishes the result as a CapsuleContent. The
 * capsule stored here is the one the buy and like handlers later read.
 */
package app.capsule

import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleCharacteristic
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleRecommendations
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import app.items.IdentifiedItem
import app.recipe.SambaSpecialRecipe
import app.recipes.data.DessertRecipes
import app.selection.ShotCount

internal class CapsuleDetailsLoader(
    private val viewModel: CapsuleViewModel,
    private val capsule: Capsule,
) {
    suspend fun load() {
        // Stored first, because the buy and like handlers read displayedCapsule, a lateinit
        // property that throws if it was never set.
        viewModel.displayedCapsule = capsule
        val capsuleUrl = capsule.selfLink
        // Saved means the capsule's selfLink is among the strings the repository returns.
        viewModel.isSaved = viewModel.capsuleRepository.execute().contains(capsuleUrl)

        // An UNKNOWN profile skips the recommendations call and yields false. Otherwise the
        // capsule matches when its selfLink equals that of the best match or of any further
        // suggestion.
        val isFlavourMatch = if (viewModel.flavourSource.load() != FlavourProfile.UNKNOWN) {
            val respone = viewModel.recommendationsSource.load()
            val recommendedCapsules = buildList {
                add(respone.bestMatchCapsule)
                addAll(respone.youMightAlsoLikeCapsules)
            }.map(Capsule::selfLink)
            recommendedCapsules.contains(capsuleUrl)
        } else {
            false
        }

        val drinkSizes = capsule.sizes.map(DrinkSize::titleRes)
        val isDoubleCapsuleInfoVisible = capsule.capsuleSize == ShotCount.BOTH ||
            capsule.capsuleSize == ShotCount.DOUBLE
        // first() throws NoSuchElementException when sizes is empty.
        val drinkSizeIcon = capsule.sizes.first().iconRes
        @Suppress("UNCHECKED_CAST")
        val recipes = (DessertRecipes.dessertRecipes() as List<SambaSpecialRecipe>).map {
            IdentifiedItem(it.titleRes, it.imageRes, it.urlRes, it.analyticsName)
        }

        val capsuleContent = CapsuleContent(
            name = capsule.name,
            characteristics = capsule.capsuleCharacteristics,
            drinkSizes = drinkSizes,
            intensity = capsule.intensity,
            description = capsule.description,
            drinkSizeIcon = drinkSizeIcon,
            capsuleImage = capsule.capsuleImageUrl,
            capsuleBackgroundImage = capsule.capsuleBackgroundImageUrl,
            gradientStartColor = capsule.startColor,
            recipesList = recipes,
            isDoubleCapsuleInfoVisible = isDoubleCapsuleInfoVisible,
            isFavourite = viewModel.isSaved,
            isFlavourMatch = isFlavourMatch,
        )

        // The content goes out through setErrorMessage, and the like handler later reads it back
        // from errorMessageState to update it.
        viewModel.setErrorMessage(capsuleContent)
        viewModel.resetScreenState()
    }
}
