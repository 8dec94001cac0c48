package app.water

import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import org.junit.Assert.assertEquals
import org.junit.Test

/** The machine's brewing-button checks the drink screen's actions rest on: which button a drink stands on, and which differs from its default. */
class ButtonSettingsChecksTest {
    private fun button(size: DrinkSize, volume: Int?, addend: Int?, mode: BaristaMode?, changed: Boolean) =
        BrewingButtonSettings(BrewingButtonSettingsValues(size, if (volume == null) null else DrinkTemperature.STANDARD, volume, addend, mode), changed)

    private val machine = BrewingButtonSettingsContainer(
        button(DrinkSize.RISTRETTO, 40, 5, null, true),
        button(DrinkSize.ESPRESSO, null, null, BaristaMode.DELICATE_AND_SUBTLE, false),
        button(DrinkSize.LUNGO, 110, null, null, false),
    )

    @Test
    fun aDrinkStandsOnTheButtonOfItsSizeOnlyWithTheSameSettings() {
        assertEquals(
            listOf(true, false, false, false),
            listOf(
                machine.matchesPreset(DrinkSize.RISTRETTO, 40, 5, DrinkTemperature.STANDARD),
                machine.matchesPreset(DrinkSize.RISTRETTO, 40, 6, DrinkTemperature.STANDARD),
                machine.matchesPreset(DrinkSize.LUNGO, 110, 0, DrinkTemperature.STANDARD), // no addend set on the machine
                machine.matchesPreset(DrinkSize.UNKNOWN, 40, 5, DrinkTemperature.STANDARD),
            ),
        )
        // a barista drink stands on a button of its mode with nothing overridden
        assertEquals(
            listOf(true, false),
            listOf(BaristaMode.DELICATE_AND_SUBTLE, BaristaMode.POWERFUL_AND_INTENSE).map { machine.isDefaultForMode(DrinkSize.ESPRESSO, it) },
        )
        assertEquals(listOf(true, false, false), listOf(DrinkSize.RISTRETTO, DrinkSize.ESPRESSO, DrinkSize.UNKNOWN).map(machine::hasFlagForSize))
    }
}
