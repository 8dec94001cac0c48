package app.ui.compose

import app.tastedifference.TasteTheDifferenceEvent
import kotlin.String

/**
 * Navigate to a specific URL.
 */
data class NavigateToUrl(val url: String) : TasteTheDifferenceEvent
