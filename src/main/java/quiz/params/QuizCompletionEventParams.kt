/*
 * Pairs an optional url with a CoffeeMode value for a quiz completion event.
 */
package quiz.params

import app.selection.CoffeeMode

data class QuizCompletionEventParams(
    val url: String?,
    val value: CoffeeMode
)
