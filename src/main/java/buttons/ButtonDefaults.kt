package buttons

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.intro2.ActionComposable

/** The app's text button, in the compiled form its callers use. */
object ButtonDefaults {

    /**
     * A text button reading [text] that runs [action]; [modifier] null is none. Recomposition runs it again
     * through ActionComposable (selector 2).
     */
    @JvmStatic
    fun TextActionButton(text: String, action: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val scope = composer.startRestartGroup(-704372118)
        val body: @Composable () -> Unit = {
            TextButton(onClick = action, modifier = modifier ?: Modifier) { Text(text) }
        }
        composableLambdaInstance(-704372117, true, body).invoke(scope, 0)
        scope.endRestartGroup()?.updateScope { c, _ ->
            ActionComposable(text, action, modifier, changed, defaults, 2).invoke(c, 0)
        }
    }
}
