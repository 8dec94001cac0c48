/*
 * Carries a statements link, a quiz question and the items selected for that question.
 */
package quiz.params

import app.selection2.QuizQuestion

data class QuestionResponseStatementParams(
    val statementsLink: String,
    val question: QuizQuestion,
    val selectedQuestionItems: List<Any?>
)
