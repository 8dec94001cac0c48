/*
 * Converts drink recipe metadata into brewing button settings. Size and temperature go through the
 * injected mappers, and the barista mode goes through BaristaModeLookup.parse.
 */
package app.data.recipe

import app.mapping.AppLocaleUpdater
import app.selection.BaristaModeLookup
import app.water.BrewingButtonSettingsValues
import app.water.DrinkRecipeMetadata
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature

class DrinkSettingsMapper(
    private val sizeRepository: AppLocaleUpdater<String, DrinkSize>,
    private val temperatureRepository: AppLocaleUpdater<String, DrinkTemperature>,
) {

    /**
     * Size is always mapped. Temperature, volume, addend and barista mode stay null when the
     * metadata lacks them, and volume and addend both come from the same waterVolume object.
     */
    internal suspend fun mapDrinkSettings(
        metadata: DrinkRecipeMetadata,
    ): BrewingButtonSettingsValues =
        BrewingButtonSettingsValues(
            size = sizeRepository.map(metadata.size),
            temperature = metadata.temperature?.let { temperatureRepository.map(it) },
            volume = metadata.waterVolume?.value,
            addend = metadata.waterVolume?.addend,
            baristaMode = metadata.baristaMode?.let(BaristaModeLookup::parse),
        )
}
