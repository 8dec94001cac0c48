/*
 * Event that opens the help steps, carrying an optional device icon.
 */
package app.ui.screens

data class NavigateToNeedHelp(val deviceIcon: Int?) : ComponentHolder() {
    override fun toString(): String {
        return "OnNavigateToNeedHelp(deviceIcon=$deviceIcon)"
    }
}
