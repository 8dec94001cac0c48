package helpers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.intro.IntroContent
import app.intro2.IntroPagesScreen
import app.intro2.PageContentComposable
import com.jdecoffee.lorbarista.R
import theme.ThemeKey
import ui.design.ProgressPosition

/** The intro's screen and the painter its page art is drawn with, in the form their callers use. */
object CustomTabIntentFactory {

    /**
     * The intro screen in the app's theme: a top row with Back (only when [canGoBack]), the [title] when there is
     * one and Skip before the last page; under it IntroPagesScreen, the page [content] above its navigation bar
     * (Previous, page [currentPage] of the intro's pages, Next or Done, as [progressPosition] says). Compiled form:
     * explicit composer and changed flags; recomposition runs it again through PageContentComposable.
     */
    @JvmStatic
    fun IntroScreen(
        title: String,
        canGoBack: Boolean,
        progressPosition: ProgressPosition,
        currentPage: Int,
        onBack: () -> Unit,
        onSkip: () -> Unit,
        onPrevious: () -> Unit,
        onNext: () -> Unit,
        onDone: () -> Unit,
        content: ComposableLambda,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        val scope = composer.startRestartGroup(-1806563979)
        val body: @Composable () -> Unit = {
            Column(modifier ?: Modifier.fillMaxSize()) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    if (canGoBack) {
                        TextButton(onClick = onBack) { Text(stringResource(R.string.intro_back)) }
                    }
                    if (title.isNotEmpty()) Text(title)
                    if (progressPosition != ProgressPosition.LAST) {
                        TextButton(onClick = onSkip) { Text(stringResource(R.string.action_skip)) }
                    }
                }
                IntroPagesScreen(onPrevious, onNext, onDone, progressPosition, currentPage) {
                    content.invoke(currentComposer, 0)
                }(PaddingValues())
            }
        }
        IntroContent(ThemeKey.CONNECT, composableLambdaInstance(-1806563977, true, body)).invoke(scope, 0)
        scope.endRestartGroup()?.updateScope { c, _ ->
            PageContentComposable(
                title, canGoBack, progressPosition, currentPage, onBack, onSkip, onPrevious, onNext, onDone,
                content, modifier, changed, changed1,
            ).invoke(c, 0)
        }
    }

    /** The drawable [id] as a painter. */
    @JvmStatic
    @Composable
    fun painterFromResource(id: Int): Painter = painterResource(id)
}
