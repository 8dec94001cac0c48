/*
 * Shows the sheet when visible is true and hides it otherwise, suspending meanwhile.
 */
package app.device.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun SheetState.updateVisibility(visible: Boolean) = if (visible) show() else hide()
