/*
 * Parcelable display form of a barista drink, with the same identity, name, size, image, mode and
 * button flag as BaristaDrink but no recipe or URLs.
 */
package com.taltevio.jde.samba.domain.drink.models

import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.shared.models.Image
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaristaDisplayDrink(
    val shortId: String,
    override val idLink: String,
    val name: String,
    val size: DrinkSize,
    val image: Image,
    val baristaMode: BaristaMode,
    val isMachineButton: Boolean
) : AbstractDisplayDrink()
