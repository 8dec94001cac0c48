package app.io

import com.taltevio.jde.samba.domain.recommendations.models.Capsule

suspend fun RecommendationFetcher.fetchRoastList(): List<Capsule> {
    repository.apply {
        // A cached list is returned as is; null means fetch the defaults and store them.
        capsuleListStore.cacheSource.capsuleList?.let { return it }
        return fetchDefaultCapsuleRecommendations().also {
            capsuleListHolder.cacheSource.capsuleList = it
        }
    }
}
