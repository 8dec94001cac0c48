package app.capsule.coroutines

import api.CapsuleApiHolder
import app.core3.ConfigHolder
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import core.CapsuleRepository
import kotlinx.coroutines.CoroutineScope

class RemoveFavouriteCoroutine(
    private val owner: ConfigHolder,
    private val capsule: Capsule,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Both casts must hold: a target that is not a CapsuleRepository, or an api that is not a
     * CapsuleApiHolder, throws before any request.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (owner.target as CapsuleRepository).apply {
            (api as CapsuleApiHolder).service.removeCapsuleFromFavourites(capsule.removeFromFavouritesLink)
        }
    }
}
