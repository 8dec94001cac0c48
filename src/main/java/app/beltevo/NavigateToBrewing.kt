/*
 * Event that starts brewing the linked drink with a custom temperature and volume.
 */
package app.beltevo

import com.taltevio.jde.samba.domain.drink.models.DrinkTemperature

internal data class NavigateToBrewing(
    val originalDrinkIdLink: String,
    val customTemperature: DrinkTemperature,
    val customVolume: Int,
) : BelteVoEvent
