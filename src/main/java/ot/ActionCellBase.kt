/*
 * Draws a full-width outlined button that opens the barista quiz screen so the user can take the
 * quiz again; render is its only entry point and it keeps no state of its own.
 */
package ot

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jdecoffee.lorbarista.R
import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity

/** The barista mode details' quiz section: its action cell retakes the quiz. */
object ActionCellBase {

    @JvmStatic
    @Composable
    fun render(modifier: Modifier?) {
        // The context is read here during composition because the click lambda runs later, outside
        // composition, where LocalContext cannot be read, and startActivity needs it.
        val context = LocalContext.current
        OutlinedButton(
            onClick = { context.startActivity(BaristaQuizActivity.createIntent(context, false)) },
            modifier = (modifier ?: Modifier).fillMaxWidth().padding(16.dp),
        ) {
            Text(stringResource(R.string.barista_mode_retake_quiz))
        }
    }
}
