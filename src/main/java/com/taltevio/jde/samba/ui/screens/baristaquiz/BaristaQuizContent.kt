/*
 * Renders the quiz's previous, next and done buttons from the state the view model exposes, and
 * recomposes whenever that state changes. Each button appears only when its visibility flag is
 * set, and next and done also follow their enabled flags.
 */
package com.taltevio.jde.samba.ui.screens.baristaquiz

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flow5.BaristaQuizState
import app.flow5.QuizViewModel
import com.jdecoffee.lorbarista.R

/**
 * The quiz's bottom controls as the state's adjustments set them: previous ([onPrevious]), next
 * ([QuizViewModel.nextQuestion]) and done ([QuizViewModel.finishQuiz]); nothing before the first
 * question shows.
 */
@Composable
fun BaristaQuizContent(viewModel: QuizViewModel, onPrevious: () -> Unit) {
    // collectAsState with no initial value reads the flow's current value, so the first frame
    // already has the state.
    val state by viewModel.errorMessageFlow.collectAsState()
    // If the state is not a BaristaQuizState, or has no adjustments, the function returns before
    // the Row, so no controls are drawn.
    val controls = (state as? BaristaQuizState)?.bottomNavControlsAdjustments ?: return
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (controls.isPreviousButtonVisible) {
            OutlinedButton(onClick = onPrevious) { Text(stringResource(R.string.action_previous)) }
        }
        if (controls.isNextButtonVisible) {
            Button(onClick = viewModel::nextQuestion, enabled = controls.isNextButtonEnabled) {
                Text(stringResource(R.string.barista_quiz_next))
            }
        }
        if (controls.isDoneButtonVisible) {
            // The label is built once so that both button styles below show the same done text.
            val done = @Composable { Text(stringResource(controls.doneButtonTextRes)) }
            if (controls.isDoneButtonPrimaryButton) {
                Button(onClick = viewModel::finishQuiz, enabled = controls.isDoneButtonEnabled) { done() }
            } else {
                OutlinedButton(onClick = viewModel::finishQuiz, enabled = controls.isDoneButtonEnabled) { done() }
            }
        }
    }
}
