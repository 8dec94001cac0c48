package app.household.sync

import app.parcel.Profile

class LoadCachedProfile(
    private val useCase: RefreshUseCase
) {
    /**
     * Fetches only on a cache miss, then caches the result so later calls skip the fetch.
     */
    suspend operator fun invoke(): Profile = useCase.repository.profileCache.cachedProfile
        ?: useCase.repository.fetchProfile().also { useCase.repository.profileCache.cachedProfile = it }
}
