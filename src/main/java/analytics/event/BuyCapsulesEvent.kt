/*
 * Parameterless analytics event titled buy_capsules with no extras; every instance equals every
 * other and hashes the same, since only the constant eventName is compared.
 */
package analytics.event

class BuyCapsulesEvent : Metadata2() {
    val eventName = "buy_capsules"

    override val title: String
        get() = eventName

    override val extras: Map<*, *>
        get() = emptyMap<String, String>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuyCapsulesEvent) return false
        return eventName == other.eventName
    }

    override fun hashCode(): Int = eventName.hashCode()

    override fun toString(): String = "BuyCapsules(eventName=$eventName)"
}
