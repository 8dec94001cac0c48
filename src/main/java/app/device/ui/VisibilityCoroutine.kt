package app.device.ui

import r1.g3_2

/**
 * Suspends until the chosen call finishes; true shows, false hides.
 */
internal suspend fun g3_2.updateVisibility(visible: Boolean) = if (visible) e() else b()
