/*
 * A parameterless logout event: the title is its name, which defaults to logout, and extras is
 * always empty.
 */
package analytics.event

data class LogoutEvent(val eventName: String = "logout") : Metadata2() {
    override val title: String
        get() = eventName
    override val extras: Map<String, Any>
        get() = emptyMap()

    override fun toString(): String = "Logout(eventName=$eventName)"
}
