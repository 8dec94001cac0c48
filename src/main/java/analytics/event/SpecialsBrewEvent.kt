/*
 * A parameterless event whose title is the name the caller gives and whose extras map is always
 * empty.
 */
package analytics.event

data class SpecialsBrewEvent(val eventName: String) : Metadata2() {
    override val title: String
        get() = eventName
    override val extras: Map<String, Any>
        get() = emptyMap()

    override fun toString(): String = "SpecialsBrew(eventName=$eventName)"
}
