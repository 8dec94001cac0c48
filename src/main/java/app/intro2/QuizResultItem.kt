/*
 * An intro list item for the quiz result that carries only its action-button callback.
 */
package app.intro2

import model.IntroItems

data class QuizResultItem(val onActionButtonClick: () -> Unit) : IntroItems() {
    override fun toString(): String = "QuizResult(onActionButtonClick=$onActionButtonClick)"
}
