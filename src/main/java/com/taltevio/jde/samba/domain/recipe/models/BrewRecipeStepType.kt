/*
 * Lists the kinds of recipe step, each paired with a string key; UNKNOWN's key equals its own
 * name, while the others carry a prefixed form.
 */
package com.taltevio.jde.samba.domain.recipe.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class BrewRecipeStepType(val key: String) : Parcelable{
    UNKNOWN("UNKNOWN"),
    HEAT_UP("JDE_RECIPE_STEP_TYPE_HEAT_UP"),
    FLOW_CONTROL_BREW("JDE_RECIPE_STEP_TYPE_FLOW_CONTROL_BREW"),
    MULTI_CYCLE_CONTROL_BREW("JDE_RECIPE_STEP_TYPE_MULTI_CYCLE_CONTROL_BREW");

    companion object
}
