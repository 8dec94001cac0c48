/*
 * Checks one brewing button's stored settings, chosen by drink size, against a barista mode or a
 * water, milk and temperature preset; only ristretto, espresso and lungo have buttons, so any
 * other size gives false.
 */
package app.water

import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode

// The machine's brewing-button checks that the drink screen's actions rest on (moved out of app.support's grab-bag).

internal fun BrewingButtonSettingsContainer.isDefaultForMode(
    size: DrinkSize,
    baristaMode: BaristaMode,
): Boolean {
    val values = when (size) {
        DrinkSize.RISTRETTO -> ristretto.currentSettings

        DrinkSize.ESPRESSO -> espresso.currentSettings

        DrinkSize.LUNGO -> lungo.currentSettings

        else -> return false
    }
    // True only for a mode-only setting: the modes match and volume, addend and temperature are
    // all unset.
    return baristaMode == values.baristaMode && values.volume == null && values.addend == null && values.temperature == null
}

internal fun BrewingButtonSettingsContainer.matchesPreset(
    size: DrinkSize,
    mlWater: Int,
    mlMilk: Int,
    temperature: DrinkTemperature,
): Boolean {
    val values = when (size) {
        DrinkSize.RISTRETTO -> ristretto.currentSettings

        DrinkSize.ESPRESSO -> espresso.currentSettings

        DrinkSize.LUNGO -> lungo.currentSettings

        else -> return false
    }
    // A null volume or addend never matches; e.g. volume 40 and addend 0 match only mlWater 40 and
    // mlMilk 0.
    val isVolumeMatch = values.volume != null && mlWater == values.volume &&
        values.addend != null && mlMilk == values.addend
    val isTemperatureMatch = temperature == values.temperature
    // A preset counts only with no barista mode stored, so this and isDefaultForMode never both
    // hold for one setting.
    return isVolumeMatch && isTemperatureMatch && values.baristaMode == null
}

/**
 * Reads the flag each size's button keeps.
 */
internal fun BrewingButtonSettingsContainer.hasFlagForSize(
    drinkSize: DrinkSize,
): Boolean = when (drinkSize) {
    DrinkSize.RISTRETTO -> ristretto.differentFromDefaultButtonSettings
    DrinkSize.ESPRESSO -> espresso.differentFromDefaultButtonSettings
    DrinkSize.LUNGO -> lungo.differentFromDefaultButtonSettings
    else -> false
}
