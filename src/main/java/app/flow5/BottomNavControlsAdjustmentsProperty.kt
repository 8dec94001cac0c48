/*
 * Property reference that reads bottomNavControlsAdjustments from a BaristaQuizState, for places
 * that expect a KProperty1 selector.
 */
package app.flow5

import app.quiz.QuizQuestionItem
import ui.design.BottomNavControlsAdjustments
import kotlin.reflect.KProperty1

val BottomNavControlsAdjustmentsProperty: KProperty1<BaristaQuizState, BottomNavControlsAdjustments> =
    BaristaQuizState::bottomNavControlsAdjustments
