/*
 * Holds a drink's basic display data; @Parcelize generates its Parcel code, and @Keep shields it
 * from shrinking.
 */
package com.taltevio.jde.samba.domain.drink.models

import androidx.annotation.Keep

import com.taltevio.jde.samba.domain.shared.models.Image

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class StandardDisplayDrink(
    val shortId: String,
    override val idLink: String,
    val name: String,
    val size: DrinkSize,
    val image: Image
) : AbstractDisplayDrink()
