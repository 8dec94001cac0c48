/*
 * Checks that CategoriesMapper turns a barista-features response into BaristaFeature values, one
 * per category in list order, each carrying the category's name and its image URL or null. A
 * response without a category list, or a category without a name, makes the mapping throw
 * IllegalStateException instead of skipping the entry.
 */
package app.capsule2

import app.selection.BaristaFeature
import com.taltevio.jde.samba.data.remote.api.models.resources.CategoriesResource
import com.taltevio.jde.samba.data.remote.api.models.resources.CategorySingleResource
import com.taltevio.jde.samba.data.remote.api.models.resources.ImageResource
import com.taltevio.jde.samba.data.remote.api.models.responses.BaristaFeaturesResponse
import kotlinx.coroutines.runBlocking
import network.philips.ConnectionLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The barista features are the backend's categories: each name with its image's URL, if any. */
class CategoriesMapperTest {
    private val mapper = CategoriesMapper(ConnectionLogger(0))

    /**
     * Wraps the given categories in the response shape the mapper reads; with no arguments it
     * gives a list that is present but empty.
     */
    private fun response(vararg categories: CategorySingleResource) =
        BaristaFeaturesResponse(CategoriesResource(categories.toList()))

    @Test
    fun eachCategoryBecomesAFeatureInOrder() = runBlocking {
        val features = mapper.mapCategories(
            response(
                CategorySingleResource(name = "Milk", image = ImageResource(url = "https://example.test/milk.png")),
                CategorySingleResource(name = "Foam"),
            )
        )
        assertEquals(listOf(BaristaFeature("Milk", "https://example.test/milk.png"), BaristaFeature("Foam", null)), features)
        // An empty list is valid and maps to an empty list, unlike a missing list.
        assertEquals(emptyList<BaristaFeature>(), mapper.mapCategories(response()))
    }

    @Test
    fun aMissingListOrNameFails() {
        // BaristaFeaturesResponse() leaves the categories absent, which the mapper treats as an
        // error.
        assertThrows(IllegalStateException::class.java) { runBlocking { mapper.mapCategories(BaristaFeaturesResponse()) } }
        assertThrows(IllegalStateException::class.java) {
            runBlocking { mapper.mapCategories(response(CategorySingleResource(slug = "nameless"))) }
        }
    }
}
