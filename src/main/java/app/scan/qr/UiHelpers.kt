package app.scan.qr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.intro2.MultiScreenComposable
import app.intro2.SectionComposable
import bindings.ViewBindings
import com.jdecoffee.lorbarista.R

// The quiz results' summary and action row, in the compiled form their callers use.

/**
 * The quiz results' row of actions: the primary action button, which runs [onClick], at the row's end, in
 * [modifier] (null: none). Recomposition runs it again through MultiScreenComposable (selector 0).
 */
fun ResultActionsRow(onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
    val scope = composer.startRestartGroup(-431862640)
    val body: @Composable () -> Unit = {
        Row(modifier ?: Modifier, horizontalArrangement = Arrangement.End) {
            ViewBindings.PrimaryActionButton(onClick, null, androidx.compose.runtime.currentComposer, 0)
        }
    }
    composableLambdaInstance(-431862639, true, body).invoke(scope, 0)
    scope.endRestartGroup()?.updateScope { c, _ -> MultiScreenComposable(onClick, modifier, changed, 0).invoke(c, 0) }
}

/**
 * The quiz results' summary: their title and the line saying they are ready, in [modifier] (null: none).
 * Recomposition runs it again through SectionComposable (selector 0).
 */
fun ResultSummary(modifier: Modifier?, composer: Composer, changed: Int) {
    val scope = composer.startRestartGroup(-431862638)
    val body: @Composable () -> Unit = {
        Column(modifier ?: Modifier) {
            Text(stringResource(R.string.quiz_results_title))
            Text(stringResource(R.string.quiz_results_welcome_back))
        }
    }
    composableLambdaInstance(-431862637, true, body).invoke(scope, 0)
    scope.endRestartGroup()?.updateScope { c, _ -> SectionComposable(modifier, changed, 0).invoke(c, 0) }
}
