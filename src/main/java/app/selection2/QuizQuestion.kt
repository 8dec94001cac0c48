package app.selection2

/**
 * questionItems is an untyped list, so callers must cast each item themselves.
 */
data class QuizQuestion(
    val link: String,
    val title: String,
    val selectionType: SelectionMode,
    val questionItems: List<*>,
    val surveyResponsesLink: String
)
