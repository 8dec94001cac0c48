package mapping

import app.data.recipe.DrinkSettingsMapper
import app.mapping.AppLocaleUpdater
import app.water.DrinkRecipeMetadata
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The graph's slug mappers (kinds 21 and 22) turn a recipe's size and temperature slugs into the brewing settings. */
class MapperBlockTest {

    @Suppress("UNCHECKED_CAST")
    private val mapper = DrinkSettingsMapper(
        MapperBlock(21) as AppLocaleUpdater<String, DrinkSize>,
        MapperBlock(MapperBlock(22)) as AppLocaleUpdater<String, DrinkTemperature>,
    )

    @Test
    fun slugsBecomeTheirSizeAndTemperatureAndAnUnknownSlugBecomesUnknown() = runBlocking {
        val known = mapper.mapDrinkSettings(DrinkRecipeMetadata("JDE_DRINK_SIZE_LUNGO", "JDE_DRINK_TEMPERATURE_HOT", null, null))
        assertEquals(DrinkSize.LUNGO, known.size)
        assertEquals(DrinkTemperature.HOT, known.temperature)

        val unknown = mapper.mapDrinkSettings(DrinkRecipeMetadata("JDE_DRINK_SIZE_BUCKET", "JDE_DRINK_TEMPERATURE_BOILING", null, null))
        assertEquals(DrinkSize.UNKNOWN, unknown.size)
        assertEquals(DrinkTemperature.UNKNOWN, unknown.temperature)
    }
}
