package helpers

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.intro2.ScreenComposable

/** A labelled text, in the compiled form its callers use. */
object DrinkDetailsNavigator {

    /**
     * The string [labelRes] above the string [textRes], in [modifier] (null: none). Recomposition runs it again
     * through ScreenComposable.
     */
    @JvmStatic
    fun LabeledText(labelRes: Int, textRes: Int, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val scope = composer.startRestartGroup(-1983455046)
        val body: @Composable () -> Unit = {
            Column(modifier ?: Modifier) {
                Text(stringResource(labelRes))
                Text(stringResource(textRes))
            }
        }
        composableLambdaInstance(-1983455045, true, body).invoke(scope, 0)
        scope.endRestartGroup()?.updateScope { c, _ -> ScreenComposable(labelRes, textRes, modifier, changed, defaults).invoke(c, 0) }
    }
}
