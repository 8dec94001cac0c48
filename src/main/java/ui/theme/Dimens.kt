package ui.theme

import androidx.compose.ui.unit.dp

/** The UI kit's spacings, as the appliance overview's bodies use them (app.device.ui). */
object Dimens {
    val horizontalPadding = 16.dp
    val handleSpacing = 8.dp
    val sectionSpacing = 24.dp
    val sectionTitleSpacing = 24.dp
    val titleSpacing = 8.dp
    val textBottomSpacing = 8.dp
}
