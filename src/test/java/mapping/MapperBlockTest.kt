/*
 * Checks the slug mappers through DrinkSettingsMapper, whose constructor takes MapperBlock
 * instances cast to the AppLocaleUpdater types it expects. Known size and temperature slugs map to
 * their enum values, and unrecognised slugs map to UNKNOWN rather than failing. A separate
 * MapperBlock chain maps RecipeMetadataResponse to DrinkRecipeMetadata: it carries the size,
 * temperature, water volume and barista mode, leaves absent ones null, and fails without a size.
 */
package mapping

import app.data.recipe.DrinkSettingsMapper
import app.mapping.AppLocaleUpdater
import app.water.DrinkRecipeMetadata
import app.water.WaterVolume
import com.taltevio.jde.samba.data.remote.api.models.responses.RecipeMetadataResponse
import com.taltevio.jde.samba.data.remote.api.models.responses.WaterVolumeResponse
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * The graph's slug mappers (kinds 21 and 22) turn a recipe's size and temperature slugs into the brewing settings;
 * kind 9 (wrapped, as the graph hands it to the recipe data) maps each recipe's metadata.
 */
class MapperBlockTest {

    /**
     * The casts are unchecked because generic arguments are erased, so a wrong type would surface
     * only as a ClassCastException where a mapped value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private val mapper = DrinkSettingsMapper(
        MapperBlock(21) as AppLocaleUpdater<String, DrinkSize>,
        MapperBlock(MapperBlock(22)) as AppLocaleUpdater<String, DrinkTemperature>,
    )

    @Test
    fun slugsBecomeTheirSizeAndTemperatureAndAnUnknownSlugBecomesUnknown() = runBlocking {
        // The arguments are size slug, temperature slug, water volume and barista mode; only the
        // first two matter here.
        val known = mapper.mapDrinkSettings(DrinkRecipeMetadata("JDE_DRINK_SIZE_LUNGO", "JDE_DRINK_TEMPERATURE_HOT", null, null))
        assertEquals(DrinkSize.LUNGO, known.size)
        assertEquals(DrinkTemperature.HOT, known.temperature)

        val unknown = mapper.mapDrinkSettings(DrinkRecipeMetadata("JDE_DRINK_SIZE_BUCKET", "JDE_DRINK_TEMPERATURE_BOILING", null, null))
        assertEquals(DrinkSize.UNKNOWN, unknown.size)
        assertEquals(DrinkTemperature.UNKNOWN, unknown.temperature)
    }

    @Test
    fun metadataKeepsItsFieldsAndNeedsItsSize() = runBlocking<Unit> {
        val mapper = MapperBlock(MapperBlock(9))
        val response = RecipeMetadataResponse("JDE_DRINK_SIZE_LUNGO", "JDE_DRINK_TYPE_CLASSIC", "HIGH", WaterVolumeResponse(110, 20), "BASIC")
        // The response's second value, the drink type slug, has no place in the result, and
        // WaterVolumeResponse(110, 20) becomes WaterVolume(110, 20).
        assertEquals(DrinkRecipeMetadata("JDE_DRINK_SIZE_LUNGO", "HIGH", WaterVolume(110, 20), "BASIC"), mapper.map(response))
        assertEquals(DrinkRecipeMetadata("JDE_DRINK_SIZE_LUNGO", null, null, null), mapper.map(RecipeMetadataResponse("JDE_DRINK_SIZE_LUNGO")))
        // assertThrows takes a plain block, so the suspending map call is wrapped in its own
        // runBlocking.
        assertThrows(IllegalStateException::class.java) { runBlocking { mapper.map(RecipeMetadataResponse(temperature = "HIGH")) } }
    }
}
