/*
 * Holds one capsule's catalogue data together with its favourites and shop links. @Parcelize
 * generates the Parcel read and write in declaration order. The shop link and both image URLs may
 * be null.
 */
package com.taltevio.jde.samba.domain.recommendations.models

import android.os.Parcelable
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import kotlinx.parcelize.Parcelize
import app.selection.ShotCount

@Parcelize
data class Capsule(
    val selfLink: String,
    val name: String,
    val description: String,
    val sizes: List<DrinkSize>,
    val intensity: CapsuleIntensity,
    val startColor: Int,
    val endColor: Int,
    val capsuleCharacteristics: List<CapsuleCharacteristic>,
    val capsuleSize: ShotCount,
    val addToFavouritesLink: String,
    val removeFromFavouritesLink: String,
    val shopLink: String?,
    val capsuleImageUrl: String?,
    val capsuleBackgroundImageUrl: String?,
) : Parcelable
