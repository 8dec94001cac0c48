/*
 * Parameterless analytics event with the fixed title quiz_complete and no extras; any two
 * instances are equal because only the constant name is compared.
 */
package analytics.event

class QuizCompleteEvent : Metadata2() {

    val eventName = "quiz_complete"

    override val title: String
        get() = eventName

    override val extras: Map<*, *>
        get() = emptyMap<String, String>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuizCompleteEvent) return false
        return eventName == other.eventName
    }

    override fun hashCode(): Int = eventName.hashCode()

    override fun toString(): String = "QuizComplete(eventName=$eventName)"
}
