/*
 * Holds one guide step: a message string and an optional image.
 */
package guide

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class GuideStep(
    @StringRes val messageRes: Int,
    @DrawableRes val imageRes: Int?,
)
