/*
 * Returns cached capsule recommendations if present; otherwise makes two calls in turn, keeps only
 * the first best-match item, pairs it with the you-might-also-like result, then caches and returns
 * the pair.
 */
package app.io

import com.taltevio.jde.samba.domain.recommendations.models.CapsuleRecommendations

suspend fun IoLoader.fetchCapsuleRecommendations(): CapsuleRecommendations {
    source.apply {
        capsuleConfig.cacheSource.capsuleRecommendations?.let { return it }
        val bestMatch = fetchCapsuleRecommendations("BEST_MATCH").first()
        val youMightAlsoLike = fetchCapsuleRecommendations("YOU_MIGHT_ALSO_LIKE")
        return CapsuleRecommendations(
            bestMatch,
            youMightAlsoLike,
        ).also {
            recommendationsWriter.cacheSource.capsuleRecommendations = it
        }
    }
}
