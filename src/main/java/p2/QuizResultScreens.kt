/*
 * Builds the bottom bar of the quiz results pages. Each public composable picks a set of buttons
 * and hands it, with the page position, to the private PageBar. PageBar lays out a position label
 * and those buttons in one row. No state is kept here; callers supply the page, the total and the
 * click callbacks.
 */
package p2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jdecoffee.lorbarista.R

/**
 * The quiz results' bottom bar, one per results page: where the page stands among the results ([page] of
 * [total]) and the buttons that leave it. The first page only goes on; a middle page goes back or on; the
 * intro's last page goes back or ends the results.
 */
object QuizResultScreens {

    @JvmStatic
    @Composable
    fun QuizResultPage(onNext: () -> Unit, total: Int, page: Int, modifier: Modifier = Modifier) {
        PageBar(total, page, modifier, false) {
            Button(onClick = onNext) { Text(stringResource(R.string.barista_quiz_next)) }
        }
    }

    @JvmStatic
    @Composable
    fun RegularQuizResultPage(onBack: () -> Unit, onNext: () -> Unit, total: Int, page: Int, modifier: Modifier = Modifier) {
        PageBar(total, page, modifier, false) {
            OutlinedButton(onClick = onBack) { Text(stringResource(R.string.action_previous)) }
            Button(onClick = onNext) { Text(stringResource(R.string.barista_quiz_next)) }
        }
    }

    @JvmStatic
    @Composable
    fun IntroQuizResultPage(
        onBack: () -> Unit,
        onDone: () -> Unit,
        total: Int,
        page: Int,
        modifier: Modifier = Modifier,
        isLight: Boolean = false,
    ) {
        PageBar(total, page, modifier, isLight) {
            OutlinedButton(onClick = onBack) { Text(stringResource(R.string.intro_back)) }
            Button(onClick = onDone) { Text(stringResource(R.string.intro_done)) }
        }
    }

    /**
     * Lays out the shared row. Only the intro bar passes isLight through, so the other two bars
     * always draw the label in onSurface.
     */
    @Composable
    private fun PageBar(total: Int, page: Int, modifier: Modifier, isLight: Boolean, buttons: @Composable () -> Unit) {
        Row(
            modifier = modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label takes the remaining width through weight(1f), which pushes the buttons to
            // the end. quiz_results_page gets page and then total as its format arguments, so on
            // page 2 of 5 they fill in as 2 and 5, in that order.
            Text(
                text = stringResource(R.string.quiz_results_page, page, total),
                color = if (isLight) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.weight(1f),
            )
            // The buttons follow the label in the order each caller emits them, back before next,
            // with 8 dp between them.
            buttons()
        }
    }
}
