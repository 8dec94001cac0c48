package navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jdecoffee.lorbarista.R
import ui.design.ProgressPosition

/**
 * The intro's bottom bar: Previous (not on the first page), the page position ([currentPage] of
 * [totalPages], 1-based), and Next, or Done on the last page. While [isLoading] the buttons are off.
 */
@Composable
fun IntroNavigationBar(
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    onDoneClick: () -> Unit,
    state: ProgressPosition,
    totalPages: Int,
    currentPage: Int,
    modifier: Modifier,
    isLoading: Boolean,
) {
    Row(modifier, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        if (state != ProgressPosition.FIRST) {
            TextButton(onClick = onBackClick, enabled = !isLoading) { Text(stringResource(R.string.action_previous)) }
        }
        Text("$currentPage / $totalPages")
        if (state == ProgressPosition.LAST) {
            Button(onClick = onDoneClick, enabled = !isLoading) { Text(stringResource(R.string.intro_done)) }
        } else {
            Button(onClick = onNextClick, enabled = !isLoading) { Text(stringResource(R.string.intro_next)) }
        }
    }
}
