package failure

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.intro2.ActionComposable
import app.intro2.IntroPageData

/** The intro's page body. */
object FailureHandler {

    /**
     * One intro page of [data]: its illustration (when it has one; a click on it is [onNextClick]), title and
     * description, in [modifier] (null: none). Compiled form: [defaults] and [changed] are Compose's flags;
     * recomposition runs it again through ActionComposable.
     */
    @JvmStatic
    fun IntroPage(defaults: Int, changed: Int, data: IntroPageData, modifier: Modifier?, onNextClick: () -> Unit, composer: Composer) {
        val scope = composer.startRestartGroup(-1158742364)
        val body: @Composable () -> Unit = {
            Column(modifier ?: Modifier) {
                if (data.illustrationRes != 0) {
                    Image(painterResource(data.illustrationRes), null, Modifier.clickable(onClick = onNextClick))
                }
                Text(stringResource(data.titleRes))
                Text(stringResource(data.descriptionRes))
            }
        }
        composableLambdaInstance(-1158742363, true, body).invoke(scope, 0)
        scope.endRestartGroup()?.updateScope { c, _ ->
            ActionComposable(data, defaults, onNextClick, modifier, changed).invoke(c, 0)
        }
    }
}
