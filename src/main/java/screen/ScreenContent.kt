package screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.intro2.PlayButtonComposables
import app.playvideo.PlayVideoFeature
import failure.FailureHandler
import lambdas.ComposableContentLambda

/**
 * A screen's body in the compiled form, chosen by [label]; [captured] is its host. Label 2: the intro's video page
 * for the PlayVideoFeature fragment [captured]: the first intro page above the play button, which (as the page's
 * own action) asks the fragment's view model for the video.
 */
class ScreenContent(private val captured: Any?, private val label: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (label) {
            2 -> {
                val viewModel = (captured as PlayVideoFeature).viewModel
                val onPlay: () -> Unit = viewModel::onPlayButtonClick
                val body: @Composable () -> Unit = {
                    Column {
                        FailureHandler.IntroPage(0, 0, ComposableContentLambda.INTRO_PAGES[0], null, onPlay, currentComposer)
                        Box(Modifier.clickable(onClick = onPlay)) {
                            PlayButtonComposables.playButtonLambda.invoke(currentComposer, 0)
                        }
                    }
                }
                composableLambdaInstance(949478362, true, body).invoke(composer, 0)
            }
            else -> error("ScreenContent label $label")
        }
    }
}
