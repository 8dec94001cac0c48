/*
 * Plays one video full screen with a remembered ExoPlayer. Whenever video changes, the player gets
 * that URI as its media item and is prepared and started. A disposable effect keyed on the
 * lifecycle owner ties pausing and release to the screen. VideoPlayerEffect builds the player's
 * view inside an AndroidView and shares the snapshot state with it. A bitmap in that state is
 * drawn over the view, and the controls sit along the top edge.
 */
package screens

import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import fullscreenvideo.SetMediaItemsSuspend
import fullscreenvideo.VideoPlayerEffect
import kotlinx.coroutines.CoroutineScope
import ui.player.PlayerControls

/**
 * The intro video full screen, in the compiled form ScreenComposableLambda's label 7 calls: an
 * ExoPlayer plays [video] in a PlayerView (VideoPlayerEffect kind 1), paused with the screen and
 * released with it (kind 0); while paused, the last frame stands in as a still; the controls above
 * pause or play it and [onClose] closes it. [modifier] null is the full screen.
 */
fun FullscreenVideoScreen(video: String, onClose: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
    // The player and snapshot are remembered, so recomposition reuses them. ownerState is
    // rewritten on every pass, so the effect reads the current owner.
    val body: @Composable () -> Unit = {
        val context = LocalContext.current
        val player = remember { ExoPlayer.Builder(context).build() }
        val snapshot = remember { mutableStateOf<Any?>(null) }
        val owner = LocalLifecycleOwner.current
        val ownerState = remember { mutableStateOf<Any?>(owner) }.also { it.value = owner }
        LaunchedEffect(video) {
            // Keyed on video, so a new URI cancels the previous run and loads again. Items are set
            // before prepare, and prepare comes before play.
            @Suppress("UNCHECKED_CAST")
            (SetMediaItemsSuspend(player, MediaItem.fromUri(video), null) as suspend CoroutineScope.() -> Unit).invoke(this)
            player.prepare()
            player.play()
        }
        DisposableEffect(owner) { VideoPlayerEffect(ownerState, player).invoke(this) as DisposableEffectResult }
        Box((modifier ?: Modifier.fillMaxSize()).background(Color.Black)) {
            // The factory runs once, when the view is created. The view it returns is bound to
            // this player, and the view and the still image both write to and read the same
            // snapshot state.
            AndroidView(factory = { VideoPlayerEffect(player, snapshot).invoke(it) as View }, modifier = Modifier.fillMaxSize())
            (snapshot.value as Bitmap?)?.let { Image(it.asImageBitmap(), null, Modifier.fillMaxSize()) }
            // The toggle reads playWhenReady: while it is true, a tap pauses; after a pause it is
            // false, so the next tap plays.
            PlayerControls(
                player,
                true,
                { if (player.playWhenReady) player.pause() else player.play() },
                onClose,
                Modifier.fillMaxWidth().align(Alignment.TopCenter),
                currentComposer,
                0,
            )
        }
    }
    // The body runs in the caller's composer, under this fixed key, with no restart group of its
    // own.
    composableLambdaInstance(-1200715385, true, body).invoke(composer, 0)
}
