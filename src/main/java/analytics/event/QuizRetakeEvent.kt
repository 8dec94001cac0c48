/*
 * Analytics event quiz_retake carrying the same two quiz outcome fields and map keys as
 * quiz_result, but with both fields optional.
 */
package analytics.event

data class QuizRetakeEvent(
    val quizResultBaristaMode: String = "",
    val quizResultFlavourProfile: String = ""
) : Metadata2() {
    val eventName = "quiz_retake"
    /**
     * Both keys are always present: with the defaults, QuizRetakeEvent() still gives extras two
     * entries, each mapped to an empty string, not an empty map.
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
        "QuizRetake(eventName=$eventName, quizResultBaristaMode=$quizResultBaristaMode, " +
            "quizResultFlavourProfile=$quizResultFlavourProfile)"

}
