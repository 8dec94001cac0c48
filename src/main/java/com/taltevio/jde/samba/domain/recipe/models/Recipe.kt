/*
 * Pairs one capsule type with an ordered list of brew steps, all parcelable together.
 */
package com.taltevio.jde.samba.domain.recipe.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Recipe(
    val capsuleType: CapsuleType,
    val steps: List<BrewRecipeStep>
) : Parcelable
