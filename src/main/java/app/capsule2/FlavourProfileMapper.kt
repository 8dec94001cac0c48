/*
 * Resolves a barista config response to a FlavourProfile. Categories of the first message are
 * mapped through AppLocaleUpdater, and the first FlavourProfile2 result gives a slug that is
 * matched against the enum entries.
 */
package app.capsule2

import app.drink.FlavourProfile as FlavourProfile2
import app.drink.Labeled
import app.mapping.AppLocaleUpdater
import com.taltevio.jde.samba.data.remote.api.models.resources.CategorySingleResource
import com.taltevio.jde.samba.data.remote.api.models.responses.BaristaConfigResponse
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile

class FlavourProfileMapper(private val mapper: AppLocaleUpdater<CategorySingleResource, Labeled>) {
    suspend fun mapFlavourProfile(source: BaristaConfigResponse): FlavourProfile {
        // A slug matches an entry when it equals JDE_FLAVOUR_PROFILE_ plus the entry name, so an
        // entry named X needs the slug JDE_FLAVOUR_PROFILE_X. A missing chain, no FlavourProfile2
        // or no matching name all give UNKNOWN.
        return source.messagesResource
            ?.messages
            ?.firstOrNull()
            ?.categories
            ?.categories
            ?.map { mapper.map(it) }
            ?.firstOrNull { it is FlavourProfile2 }
            ?.let { (it as FlavourProfile2).slug }
            ?.let { slug ->
                FlavourProfile.entries.find { slug == "JDE_FLAVOUR_PROFILE_${it.name}" }
            }
            ?: FlavourProfile.UNKNOWN
    }
}
