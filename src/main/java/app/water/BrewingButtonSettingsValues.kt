/*
 * Values a brewing button brews with; only size is required, while temperature, volume, addend and
 * barista mode may be absent.
 */
package app.water

import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode

internal data class BrewingButtonSettingsValues(
    val size: DrinkSize,
    val temperature: DrinkTemperature?,
    val volume: Int?,
    val addend: Int?,
    val baristaMode: BaristaMode?,
)
