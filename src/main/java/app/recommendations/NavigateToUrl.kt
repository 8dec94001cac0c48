/*
 * Event that carries a URL for the shop screen to open.
 */
package app.recommendations

data class NavigateToUrl(val url: String) : ShopEvent
