/*
 * Converts a barista features response into one BaristaFeature per category, keeping the response
 * order.
 */
package app.capsule2

import app.selection.BaristaFeature
import com.taltevio.jde.samba.data.remote.api.models.responses.BaristaFeaturesResponse
import network.philips.ConnectionLogger

class CategoriesMapper(private val source: ConnectionLogger) {
    suspend fun mapCategories(response: BaristaFeaturesResponse): List<BaristaFeature> {
        // Missing categories or a feature with a null name throws IllegalStateException, while a
        // missing image only leaves iconUrl null.
        val categories = checkNotNull(response.categories?.categories) { "Expected non-null value" }
        return categories.map { featureDto ->
            BaristaFeature(
                name = checkNotNull(featureDto.name) { "Expected non-null value" },
                iconUrl = featureDto.image?.url
            )
        }
    }
}
