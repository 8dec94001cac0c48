package core

import api.CapsuleApiHolder
import app.capsule2.RecommendationsMapper
import app.link.Link
import com.taltevio.jde.samba.data.remote.api.models.requests.AddCapsuleToFavouritesRequest
import com.taltevio.jde.samba.domain.recommendations.models.Capsule

/**
 * The user's favourite capsules on the backend (what the object graph calls orderRepository()).
 * The loads take the profile's idLink, whose favourites the HAL source reads; a capsule is added
 * through its own favouriteMe link (RemoveFavouriteCoroutine removes it through its unfavouriteMe
 * link on [api]).
 */
class CapsuleRepository(
    @JvmField val api: CapsuleApiHolder,
    private val recommendationsMapper: RecommendationsMapper,
) {
    /**
     * The self links of the profile's favourite capsules. As in the capsules' mapping, a missing
     * container gives an empty list and an entry without a capsule link throws.
     */
    suspend fun setPreferredCapsule(idLink: String): List<String> =
        api.service.fetchFavouriteCapsulesSelfLinks(idLink).favouritesContainer?.favouriteCapsulesContainer
            ?.map { checkNotNull(it.capsuleSelfLink) { "Expected non-null value" }.href }
            .orEmpty()

    /** The profile's favourite capsules. */
    suspend fun setNamedCapsule(idLink: String): List<Capsule> =
        recommendationsMapper.mapFavouriteCapsules(api.service.fetchFavouriteCapsules(idLink))

    suspend fun saveCapsule(capsule: Capsule) {
        api.service.addCapsuleToFavourites(
            capsule.addToFavouritesLink,
            AddCapsuleToFavouritesRequest(capsule = Link(capsule.selfLink))
        )
    }
}
