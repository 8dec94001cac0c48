package app.selection2

/**
 * A quiz question with its answers.
 */
data class QuizQuestion(
    val link: String,
    val title: String,
    val selectionType: SelectionMode,
    val questionItems: List<QuizAnswer>,
    val surveyResponsesLink: String
)
