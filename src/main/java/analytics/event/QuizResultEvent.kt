/*
 * Analytics event quiz_result that reports two quiz outcome strings, copied by the constructor
 * into an extras map under snake_case keys.
 */
package analytics.event

data class QuizResultEvent(
    val quizResultBaristaMode: String,
    val quizResultFlavourProfile: String
) : Metadata2() {
    val eventName = "quiz_result"
    /**
     * Evaluated once when the object is built, so it mirrors the constructor values; copy() with
     * new values builds a new object and a fresh map.
     */
    val eventParameters = mapOf(
        "quiz_result_barista_mode" to quizResultBaristaMode,
        "quiz_result_flavour_profile" to quizResultFlavourProfile
    )

    override val title: String
        get() = eventName

    override val extras: Map<*, *>
        get() = eventParameters

    override fun hashCode(): Int =
        (eventName.hashCode() * 31 + quizResultBaristaMode.hashCode()) * 31 + quizResultFlavourProfile.hashCode()

    override fun toString(): String =
        "QuizResult(eventName=$eventName, quizResultBaristaMode=$quizResultBaristaMode, " +
            "quizResultFlavourProfile=$quizResultFlavourProfile)"
}
