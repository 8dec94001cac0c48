/*
 * Returns the cached profile, and fetches and caches it only when the cache is empty.
 */
package app.household.sync

import app.parcel.Profile
import kotlinx.coroutines.CoroutineScope

class LoadCachedProfile(
    private val useCase: RefreshUseCase
) : suspend (CoroutineScope) -> Profile {
    /**
     * Only a null cache value causes a fetch.
     */
    override suspend fun invoke(scope: CoroutineScope): Profile = useCase.repository.profileCache.cachedProfile
        ?: useCase.repository.fetchProfile().also { useCase.repository.profileCache.cachedProfile = it }
}
