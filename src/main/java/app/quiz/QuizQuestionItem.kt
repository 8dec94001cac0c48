/*
 * Wraps a quiz answer with its selection state; the list key is uniqueId.
 */
package app.quiz

import app.list.Keyed
import app.selection2.QuizAnswer

data class QuizQuestionItem(
    val questionItem: QuizAnswer,
    val uniqueId: String,
    val isSelected: Boolean
): Keyed {
    override fun getKey(): String = uniqueId
}
