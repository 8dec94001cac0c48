/*
 * Holds an icon resource id together with its ClickAction.
 */
package app.navigation2

import lambdas.ClickAction

data class Navigation(
    val iconResId: Int,
    val onIconClick: ClickAction<Unit>
)
