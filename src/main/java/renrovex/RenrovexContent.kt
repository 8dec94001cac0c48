package renrovex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.intro2.ActionComposable
import app.intro2.IntroPageData

/** An intro page as a card, and an image, in the compiled form their callers use. */
object RenrovexContent {

    /**
     * The intro page [data] on a card that [action] answers a click on: its illustration (when it has one), title
     * and description. Recomposition runs it again through ActionComposable (selector 1).
     */
    @JvmStatic
    fun IntroPageCard(changed: Int, defaults: Int, data: IntroPageData, modifier: Modifier?, action: () -> Unit, composer: Composer) {
        val scope = composer.startRestartGroup(1530911862)
        val body: @Composable () -> Unit = {
            Card(onClick = action, modifier = modifier ?: Modifier) {
                Column {
                    if (data.illustrationRes != 0) Image(painterResource(data.illustrationRes), null)
                    Text(stringResource(data.titleRes))
                    Text(stringResource(data.descriptionRes))
                }
            }
        }
        composableLambdaInstance(1530911863, true, body).invoke(scope, 0)
        scope.endRestartGroup()?.updateScope { c, _ ->
            ActionComposable(data, action, modifier, changed, defaults, 1).invoke(c, 0)
        }
    }

    /**
     * Compose's Image of [painter]. Each bit of [defaults] from bit 2 on (modifier, alignment, content scale,
     * alpha, colour filter) takes that argument's default instead of the one passed.
     */
    @JvmStatic
    fun ImageContent(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            Image(
                painter,
                contentDescription,
                if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
                if (defaults and 8 != 0 || alignment == null) Alignment.Center else alignment,
                if (defaults and 16 != 0 || contentScale == null) ContentScale.Fit else contentScale,
                if (defaults and 32 != 0) DefaultAlpha else alpha,
                if (defaults and 64 != 0) null else colorFilter,
            )
        }
        composableLambdaInstance(1530911864, true, body).invoke(composer, 0)
    }
}
