/*
 * UI effect asking the screen to open the given URL.
 */
package dashboard

data class NavigateToUrl(val url: String) : UiEffect
