/*
 * Event carrying a url for the screen to open.
 */
package app.base

data class NavigateToUrl(
    val url: String,
)
