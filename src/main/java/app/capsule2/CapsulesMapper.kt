/*
 * Turns a capsule recommendations response into domain Capsules, one for each recommended capsule
 * of the first message, in order, via CapsuleMapper.
 */
package app.capsule2

import com.taltevio.jde.samba.data.remote.api.models.responses.CapsuleRecommendationsResponse
import com.taltevio.jde.samba.domain.recommendations.models.Capsule

class CapsulesMapper(private val capsuleMapper: CapsuleMapper) {
    suspend fun mapCapsules(capsules: CapsuleRecommendationsResponse): List<Capsule> {
        // A null anywhere in the chain, or an entry with a null capsule, throws
        // IllegalStateException; an empty recommendedCapsules list yields an empty list.
        return checkNotNull(
            capsules.messagesResource
                ?.messages
                ?.firstOrNull()
                ?.recommendedCapsulesContainer
                ?.recommendedCapsules
                ?.map {
                    capsuleMapper.map(checkNotNull(it.capsule) { "Expected non-null value" })
                }
        ) { "Expected non-null value" }
    }
}
