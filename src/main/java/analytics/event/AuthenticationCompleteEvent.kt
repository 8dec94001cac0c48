/*
 * Parameterless analytics event titled authentication_complete, with an empty extras map created
 * on each read.
 */
package analytics.event

class AuthenticationCompleteEvent : Metadata2() {
    val eventName = "authentication_complete"

    override val title: String
        get() = eventName

    override val extras: Map<*, *>
        get() = emptyMap<String, String>()

    /**
     * Only the type really decides equality here, because eventName never varies; hashCode agrees
     * by hashing that same constant.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticationCompleteEvent) return false
        return eventName == other.eventName
    }

    override fun hashCode(): Int = eventName.hashCode()

    override fun toString(): String = "AuthenticationComplete(eventName=$eventName)"
}
