package app.ui.theme

import androidx.compose.ui.unit.dp

/** The spacing steps of the set-up screens (the values of the spacing_1x and spacing_2x dimensions). */
object Spacing {
    val small = 8.dp
    val medium = 16.dp
}
