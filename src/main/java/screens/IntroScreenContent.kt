package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import app.intro.IntroScreenComposable
import com.jdecoffee.lorbarista.R
import failure.FailureHandler
import lambdas.ComposableContentLambda
import navigation.IntroNavigationBar
import text.TextStyles
import theme.Palette
import ui.design.ProgressPosition

/** One intro page as a whole screen, in the compiled form IntroScreenComposable calls. */
object IntroScreenContent {

    /**
     * The intro page [index] (0-based) in [colors] and [typography]: Back (only when [showBack]) and Skip (before the
     * last page) above the page, whose action is [onAction], and the intro's navigation bar under it (Previous
     * runs [onBack]; Next, or Done at [stage] LAST). Recomposition runs it again through IntroScreenComposable.
     */
    @JvmStatic
    fun IntroPage(
        showBack: Boolean,
        stage: ProgressPosition,
        index: Int,
        onBack: () -> Unit,
        onNext: () -> Unit,
        onSkip: () -> Unit,
        onDone: () -> Unit,
        onAction: () -> Unit,
        colors: Palette,
        typography: TextStyles,
        composer: Composer,
        changed: Int,
    ) {
        val scope = composer.startRestartGroup(-1272532080)
        val body: @Composable () -> Unit = {
            MaterialTheme(colorScheme = colors.colorScheme, typography = typography.typography) {
                Column(Modifier.fillMaxSize()) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        if (showBack) TextButton(onClick = onBack) { Text(stringResource(R.string.intro_back)) }
                        if (stage != ProgressPosition.LAST) TextButton(onClick = onSkip) { Text(stringResource(R.string.action_skip)) }
                    }
                    FailureHandler.IntroPage(0, 0, ComposableContentLambda.INTRO_PAGES[index], Modifier.weight(1f), onAction, currentComposer)
                    IntroNavigationBar(
                        onBack, onNext, onDone, stage, integerResource(R.integer.total_number_of_intro_pages), index + 1,
                        Modifier.fillMaxWidth(), false,
                    )
                }
            }
        }
        composableLambdaInstance(-1272532079, true, body).invoke(scope, 0)
        scope.endRestartGroup()?.updateScope { c, _ ->
            IntroScreenComposable(showBack, stage, index, onBack, onNext, onSkip, onDone, onAction, colors, typography, changed).invoke(c, 0)
        }
    }
}
