/*
 * Immutable snapshot the quiz screen renders: the current question with its position and items,
 * the bottom navigation adjustments, and whether results are pending.
 */
package app.flow5

import app.selection2.QuizQuestion
import app.quiz.QuizQuestionItem
import ui.design.BottomNavControlsAdjustments

data class BaristaQuizState(
    val questionNumber: Int,
    val totalNumberOfQuestions: Int,
    val question: QuizQuestion,
    val questionItemsList: List<QuizQuestionItem>,
    val bottomNavControlsAdjustments: BottomNavControlsAdjustments,
    val isWaitingForResults: Boolean
)
