package app.flow5

import app.selection2.QuizQuestion
import com.taltevio.jde.samba.ui.shared.compose.models.CustomBottomNavControlsAdjustments

/**
 * questionNumber and totalNumberOfQuestions fill the numbered label; isWaitingForResults switches
 * to the waiting layout.
 */
data class BaristaQuizState(
    val questionNumber: Int,
    val totalNumberOfQuestions: Int,
    val question: QuizQuestion,
    val questionItemsList: List<QuizQuestionItem>,
    val bottomNavControlsAdjustments: CustomBottomNavControlsAdjustments,
    val isWaitingForResults: Boolean
)
