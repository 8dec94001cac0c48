/*
 * Carries a special drink's display data and flattens it into an Android Parcel field by field,
 * nesting the size, image and serving recommendation through their own writeToParcel calls.
 * Reading it back goes through the shared MultiParcelCreator companion, so the write order here is
 * the layout that reader must follow.
 */
package com.taltevio.jde.samba.domain.drink.models

import android.os.Parcel

import app.parcel.MultiParcelCreator
import app.selection.ShotCount

import com.taltevio.jde.samba.domain.recommendations.models.ServingRecommendation
import com.taltevio.jde.samba.domain.shared.models.Image

data class SpecialDisplayDrink(
    val shortId: String,
    override val idLink: String,
    val name: String,
    val size: DrinkSize,
    val image: Image,
    val description: String,
    val servingRecommendation: ServingRecommendation,
    val bestWithCapsuleSize: ShotCount,
    val backgroundStartColor: Int,
    val backgroundEndColor: Int,
    val regularCapsuleVolume: Int,
    val largeCapsuleVolume: Int
) : AbstractDisplayDrink() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shortId)
        dest.writeString(idLink)
        dest.writeString(name)
        size.writeToParcel(dest, flags)
        image.writeToParcel(dest, flags)
        dest.writeString(description)
        servingRecommendation.writeToParcel(dest, flags)
        // The capsule size is stored as its constant name string, so renaming a ShotCount constant
        // changes what is written.
        dest.writeString(bestWithCapsuleSize.name)
        dest.writeInt(backgroundStartColor)
        dest.writeInt(backgroundEndColor)
        dest.writeInt(regularCapsuleVolume)
        dest.writeInt(largeCapsuleVolume)
    }

    override fun describeContents() = 0

    companion object {
        // Shared creator; the index selects this type
        @JvmField
        val CREATOR = MultiParcelCreator<SpecialDisplayDrink>(24)
    }
}
