/*
 * Parcelable display drink that carries regular and large capsule volumes, an addend, a
 * DrinkTemperature and a machine-button flag, where the barista variant carries a BaristaMode
 * instead.
 */
package com.taltevio.jde.samba.domain.drink.models

import com.taltevio.jde.samba.domain.shared.models.Image
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomDisplayDrink(
    val shortId: String,
    override val idLink: String,
    val name: String,
    val size: DrinkSize,
    val image: Image,
    val regularCapsuleVolume: Int,
    val largeCapsuleVolume: Int,
    val addend: Int,
    val drinkTemperature: DrinkTemperature,
    val isMachineButton: Boolean
) : AbstractDisplayDrink()
