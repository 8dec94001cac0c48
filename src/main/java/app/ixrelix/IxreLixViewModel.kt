/*
 * Loads and publishes the screen's Content: a flavour profile, recommendations that exist only for
 * a known profile, and the user's favourite capsules. The favourites are kept in a mutable list,
 * so refreshes and removals can republish them without reloading the rest of the state, which is
 * held in errorMessageState.
 */
package app.ixrelix

import app.capsule.coroutines.IoTask
import app.core3.ConfigHolder
import app.core.BaseViewModel
import app.drinks.mapping.joinLabels
import analytics.event.RemoveFromFavoritesEvent
import app.recommendation.items.CapsuleRecommendationItem
import app.recommendation.items.FavouriteCapsuleItem
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleRecommendations
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import usecase.ValueSource

class IxreLixViewModel(
    private val capsulesRepository: ConfigHolder,
    private val capsulesLoader: ValueSource<CapsuleRecommendations>,
    private val favouritesLoader: IoTask<List<Capsule>>,
    private val flavourProfileLoader: ValueSource<FlavourProfile>,
) : BaseViewModel() {

    /**
     * Source of every published favourites list; replaced on each load and shrunk by
     * removeFavourite.
     */
    var favouriteCapsules: ArrayList<Capsule> = ArrayList<Capsule>()

    fun loadContent() {
        clearScreenState()
        launchJob(exceptionHandler) {
            val flavourProfile = flavourProfileLoader.load()
            val loadedFavourites = ArrayList(favouritesLoader.execute())
            favouriteCapsules = loadedFavourites
            val recommendations =
                if (flavourProfile != FlavourProfile.UNKNOWN) {
                    val capsuleRecommendations = capsulesLoader.load()
                    // The best match goes first, so with best match A and others B and C the items
                    // are (A, true), (B, false), (C, false).
                    listOf(capsuleRecommendations.bestMatchCapsule) + capsuleRecommendations.youMightAlsoLikeCapsules
                } else {
                    emptyList()
                }
            val recommendedCapsules =
                recommendations.mapIndexed { index, capsule ->
                    CapsuleRecommendationItem(capsule, index == 0)
                }
            val favouriteItems = publishedFavourites()
            setErrorMessage(Content(flavourProfile, recommendedCapsules, favouriteItems))
            resetScreenState()
        }
    }

    fun refreshFavourites() {
        clearScreenState()
        launchJob(exceptionHandler) {
            val loadedFavourites = ArrayList(favouritesLoader.execute())
            favouriteCapsules = loadedFavourites
            publishFavourites()
            resetScreenState()
        }
    }

    fun removeFavourite(capsule: Capsule) {
        launchJob(exceptionHandler) {
            // The capsule is emitted before the local removal, so if emit throws, the list, the
            // analytics and the screen all stay unchanged.
            capsulesRepository.emit(capsule)
            // remove drops only the first equal capsule.
            favouriteCapsules.remove(capsule)
            trackEvent(RemoveFromFavoritesEvent(capsule.name, capsule.sizes.joinLabels()))
            publishFavourites()
        }
    }

    fun publishFavourites() {
        // Before any Content has been published there is nothing to merge into, so favourite
        // changes stay only in the list until the next load.
        val content = errorMessageState.value as? Content ?: return
        setErrorMessage(
            Content(
                flavourProfile = content.flavourProfile,
                recommendedCapsules = content.recommendedCapsules,
                favouriteCapsules = publishedFavourites(),
            ),
        )
    }

    fun publishedFavourites(): List<FavouriteCapsuleItem> =
        favouriteCapsules.map { capsule ->
            FavouriteCapsuleItem(
                capsule = capsule,
                isFavourite = true,
            )
        }
}
