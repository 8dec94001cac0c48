package app.ui.screens

/** The network list's back: the screen leaves (ActionHandler kind 0); an unrecoverable error sends it too. */
object NavigateBack : ComponentHolder() {
    override fun toString() = "OnNavigateBack"
}

/** The list is done with: a network was picked and stored (ViewEventDispatcher kind 11), the flow goes on. */
object Dismiss : ComponentHolder() {
    override fun toString() = "OnDismiss"
}

/** Add a network by hand (the list's footer button). */
object NavigateToAddManually : ComponentHolder() {
    override fun toString() = "OnNavigateToAddManually"
}

/** An error that ends the list: dismissing it leaves the screen (ViewEventDispatcher kind 10). */
data class UnrecoverableNetworkListError(val errorCode: Int?) : AppComponent() {
    override fun toString() = "Unrecoverable(errorCode=$errorCode)"
}

/** No error shown. */
object NoNetworkListError : AppComponent() {
    override fun toString() = "None"
}
