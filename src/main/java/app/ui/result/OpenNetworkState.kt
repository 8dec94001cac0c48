/*
 * Screen state for an open network, carrying an error state and a replaceable event list read and
 * written through ResultStateBase.
 */
package app.ui.result

data class OpenNetworkState(
    val ssid: String,
    val deviceIcon: Int,
    val isConnecting: Boolean,
    val errorState: ResultState,
    private var events: List<Any>,
) : ResultStateBase() {

    override fun getEvents(): List<Any> {
        return this.events
    }

    override fun setEvents(events: ArrayList<Any>) {
        this.events = events
    }
}
