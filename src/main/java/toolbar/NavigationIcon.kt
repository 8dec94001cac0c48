package toolbar

import androidx.annotation.DrawableRes

/** A top bar's navigation icon ([iconRes]) and what a tap on it does ([onClick]). */
data class NavigationIcon(
    @DrawableRes val iconRes: Int,
    val onClick: () -> Unit,
)
