/*
 * Maps a barista config response to a domain BaristaMode. Each category of the first message is
 * converted by the injected AppLocaleUpdater, and the first result that is a BaristaMode2 supplies
 * its slug. BaristaModeLookup.parse then turns that slug into the returned value.
 */
package app.capsule2

import app.drink.BaristaMode as BaristaMode2
import app.drink.Labeled
import app.mapping.AppLocaleUpdater
import app.selection.BaristaModeLookup
import com.taltevio.jde.samba.data.remote.api.models.resources.CategorySingleResource
import com.taltevio.jde.samba.data.remote.api.models.responses.BaristaConfigResponse
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode

class BaristaModeMapper(private val mapper: AppLocaleUpdater<CategorySingleResource, Labeled>) {
    /**
     * Every category is mapped before the first match is picked, so mapper.map runs for all
     * categories even when the first one is a BaristaMode2.
     */
    suspend fun mapBaristaMode(
        source: BaristaConfigResponse
    ): BaristaMode {
        // A missing chain or no mapped BaristaMode2 category yields null, which goes to
        // BaristaModeLookup.parse.
        val baristaMode = source.messagesResource
            ?.messages
            ?.firstOrNull()
            ?.categories
            ?.categories
            ?.map { mapper.map(it) }
            ?.firstOrNull { it is BaristaMode2 }
            ?.let { (it as BaristaMode2).slug }

        return BaristaModeLookup.parse(baristaMode)
    }
}
