package app.ui.compose

import kotlin.String

/**
 * Navigate to a specific URL.
 */
data class NavigateToUrl(val url: String) : KeySelector
