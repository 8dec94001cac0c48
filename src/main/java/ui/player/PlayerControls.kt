/*
 * Composes the video's control row inside a restart group, so Compose can run it again with the
 * same arguments; while disabled it draws nothing. The Play/Pause label follows a remembered flag
 * copied from the player, not the player itself.
 */
@file:JvmName("PlayerControlsKt")

package ui.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer
import com.jdecoffee.lorbarista.R
import fullscreenvideo.CloseButtonLambdas
import fullscreenvideo.ParameterizedLambda

/**
 * The controls over a playing video, in the compiled form its restart lambda (ParameterizedLambda
 * variant 0) calls: while [enabled], Play/Pause ([onPlayPause]) and the close button ([onClose]).
 */
fun PlayerControls(
    player: ExoPlayer,
    enabled: Boolean,
    onPlayPause: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val restart = composer.startRestartGroup(-1571049474)
    val body: @Composable () -> Unit = {
        if (enabled) {
            // Re-read after each tap rather than observed, so a playWhenReady change made
            // elsewhere leaves the label stale until the next tap. The flag sits inside the if, so
            // disabling forgets it and re-enabling starts again from the player's current value.
            var playing by remember { mutableStateOf(player.playWhenReady) }
            Row(modifier, horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = {
                    onPlayPause()
                    playing = player.playWhenReady
                }) {
                    // playWhenReady true shows video_pause; false shows video_play.
                    Text(stringResource(if (playing) R.string.video_pause else R.string.video_play), color = Color.White)
                }
                IconButton(onClick = onClose) { CloseButtonLambdas.closeButtonLambda.invoke(currentComposer, 0) }
            }
        }
    }
    composableLambdaInstance(-1571049475, true, body).invoke(restart, 0)
    // A null scope means nothing needs to run again. Otherwise the scope keeps this lambda, with
    // these same arguments, to call on recomposition.
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(ParameterizedLambda(player, enabled, onPlayPause, onClose, modifier, changed) as (Composer, Int) -> Unit)
}
