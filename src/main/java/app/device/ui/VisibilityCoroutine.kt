package app.device.ui

import androidx.compose.material3.SheetState

/**
 * Suspends until the chosen call finishes; true shows, false hides.
 */
internal suspend fun SheetState.updateVisibility(visible: Boolean) = if (visible) e() else b()
