/*
 * Holds the two links a question response carries: the question link and the statements link.
 */
package app.selection2

data class QuestionResponse(
    val questionLink: String,
    val statementsLink: String
)
