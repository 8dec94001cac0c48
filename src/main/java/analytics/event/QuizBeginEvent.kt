/*
 * Parameterless analytics event titled quiz_begin with empty extras; equality and hashing rest on
 * a constant, so all instances are interchangeable.
 */
package analytics.event

class QuizBeginEvent : Metadata2() {
    val eventName = "quiz_begin"

    override val title: String
        get() = eventName

    override val extras: Map<*, *>
        get() = emptyMap<String, String>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuizBeginEvent) return false
        return eventName == other.eventName
    }

    override fun hashCode(): Int = eventName.hashCode()

    override fun toString(): String = "QuizBegin(eventName=$eventName)"
}
