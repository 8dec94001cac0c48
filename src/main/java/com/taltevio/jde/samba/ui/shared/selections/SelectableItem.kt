/*
 * Wraps drink filter choices as parcelable items that share one typed value, so mixed filter lists
 * can travel in a Bundle. Each variant tags itself with a default DrinkOption category. The out
 * variance lets any item be read as SelectableItem<Any>.
 */
package com.taltevio.jde.samba.ui.shared.selections

import android.os.Parcelable
import category.DrinkOption
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import kotlinx.parcelize.Parcelize
import app.selection.IntensityLevel
import app.selection.ShotCount

/**
 * Being sealed, a when over these four subclasses is exhaustive without an else branch.
 */
sealed class SelectableItem<out Value> : Parcelable {

    abstract val itemValue: Value

    // The value under the name the filter screen reads.
    val filterValue: Value get() = itemValue

    /**
     * Parcelize writes only primary-constructor properties; getter-only aliases are rebuilt from
     * itemValue after unparcelling.
     */
    @Parcelize
    data class DrinkSizeFilterItem(
        override val itemValue: DrinkSize,
        val itemCategory: DrinkOption = DrinkOption.DRINK_SIZE,
    ) : SelectableItem<DrinkSize>()

    /**
     * itemCaptionRes and itemIconRes hold Android resource ids, not the text or images themselves.
     */
    @Parcelize
    data class CapsuleSizeFilterItem(
        override val itemValue: ShotCount,
        val itemCaptionRes: Int,
        val itemIconRes: Int,
        val itemCategory: DrinkOption = DrinkOption.CAPSULE_SIZE,
    ) : SelectableItem<ShotCount>()

    @Parcelize
    data class IntensityLevelFilterItem(
        override val itemValue: IntensityLevel,
        val itemCategory: DrinkOption = DrinkOption.INTENSITY,
    ) : SelectableItem<IntensityLevel>() {
        val intensityLevel: IntensityLevel get() = itemValue
    }

    @Parcelize
    data class FlavourProfileFilterItem(
        override val itemValue: FlavourProfile,
        val itemIconRes: Int,
        val itemCategory: DrinkOption = DrinkOption.FLAVOUR_PROFILE,
    ) : SelectableItem<FlavourProfile>() {
        val flavourProfile: FlavourProfile get() = itemValue
    }

}
