package app.io

import com.taltevio.jde.samba.domain.recommendations.models.Capsule

suspend fun IoLoader.fetchList(): List<Capsule> {
    source.apply {
        // A cached list short-circuits the fetch; only a null state triggers loading.
        recommendationConfigHolder.state.value?.let { return it }
        return fetchCapsules().also {
            recommendationConfigMapper.state.value = it
        }
    }
}
