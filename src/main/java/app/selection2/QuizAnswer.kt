package app.selection2

/**
 * One answer of a quiz question: its link, text, subtitle and picture; the labels (Q1/A2 ...) are
 * set when the questions load.
 */
data class QuizAnswer(
    val url: String,
    val text: String,
    val subtitle: String,
    val imageUrl: String?,
) {
    var questionLabel: String? = null
    var answerLabel: String? = null
}
