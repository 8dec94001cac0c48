/*
 * One answered quiz step: question, answer and their numbers travel as four string parameters
 * under a fixed event name.
 */
package analytics.event

/**
 * Numbers are strings, so they are sent exactly as the caller formats them; passing "03" sends
 * "03", not 3.
 */
data class QuizStepEvent(
    val quizQuestion: String,
    val quizAnswer: String,
    val quizQuestionNumber: String,
    val quizAnswerNumber: String,
) : AnalyticsEvent() {

    override val eventName: String = "quiz_step"

    /**
     * Keys are snake_case copies of the field names and the map is fixed at construction.
     */
    override val eventParameters: Map<String, String> = mapOf(
        "quiz_question" to quizQuestion,
        "quiz_answer" to quizAnswer,
        "quiz_question_number" to quizQuestionNumber,
        "quiz_answer_number" to quizAnswerNumber
    )

    override fun toString(): String =
        "QuizStep(eventName=$eventName, quizQuestion=$quizQuestion, quizAnswer=$quizAnswer, " +
            "quizQuestionNumber=$quizQuestionNumber, quizAnswerNumber=$quizAnswerNumber)"
}
