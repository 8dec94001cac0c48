/*
 * Password-request screen state. Its defaults give isConnecting and canConnect false,
 * EmptyResultState and no events. As a data class, its events list takes part in equals and copy.
 */
package app.ui.result

data class RequestPasswordState(
    val ssid: String,
    val deviceIcon: Int,
    val isConnecting: Boolean = false,
    val canConnect: Boolean = false,
    val errorState: ResultState = EmptyResultState.instance,
    private var events: List<Any> = emptyList(),
) :
    ResultStateBase() {

    override fun getEvents(): List<Any> {
        return this.events
    }

    override fun setEvents(events: ArrayList<Any>) {
        this.events = events
    }
}
