package app.data.recipe

import app.lookup.AppLocaleUpdater
import app.selection.BaristaModeLookup
import app.water.BrewingButtonSettingsValues
import app.water.DrinkRecipeMetadata
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature

/**
 * Builds the brewing button settings from drink recipe metadata.
 */
class DrinkSettingsMapper(
    private val sizeRepository: AppLocaleUpdater,
    private val temperatureRepository: AppLocaleUpdater,
) {

    suspend fun mapDrinkSettings(
        metadata: DrinkRecipeMetadata,
    ): BrewingButtonSettingsValues =
        BrewingButtonSettingsValues(
            drinkSize = sizeRepository.resolve(metadata.size),
            drinkTemperature = metadata.temperature?.let { temperatureRepository.resolve(it) },
            waterVolume = metadata.waterVolume?.value,
            waterVolumeAddend = metadata.waterVolume?.addend,
            baristaModeDefaultState = metadata.baristaMode?.let(BaristaModeLookup::parse),
        )
}
