/*
 * Serves two roles for one ExoPlayer, chosen by the public constructor used. In one role it
 * registers a PlayerLifecycleObserver on the LifecycleOwner held in the state and returns a
 * DisposableAdapter holding the lifecycle and the observer. In the other it builds a PlayerView
 * from a Context, attaches the player to it, and adds a listener that writes frame snapshots to
 * the state.
 */
package fullscreenvideo

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.player.PlayerLifecycleObserver

internal class VideoPlayerEffect private constructor(
    private val kind: Int,
    private val player: ExoPlayer,
    private val lifecycleOwnerState: MutableState<Any?>
) : (Any) -> Any {
    // The argument order selects the behaviour: player first builds the PlayerView,
    // state first ties the player to the lifecycle.
    constructor(player: ExoPlayer, lifecycleOwnerState: MutableState<Any?>) : this(1, player, lifecycleOwnerState)

    constructor(lifecycleOwnerState: MutableState<Any?>, player: ExoPlayer) : this(0, player, lifecycleOwnerState)

    override fun invoke(o: Any): Any {
        return when (kind) {
            0 -> {
                // The state must hold a LifecycleOwner; otherwise the cast below throws
                // ClassCastException.
                val observer = PlayerLifecycleObserver(player, 2)
                val owner = lifecycleOwnerState.value as LifecycleOwner
                val lifecycle = owner.lifecycle
                lifecycle.addObserver(observer)
                DisposableAdapter(player, 0, lifecycle, observer)
            }

            else -> {
                // In this role the argument must be a Context. The state is handed to the surface
                // listener, which stores snapshots in it.
                val context = o as Context
                val playerView = PlayerView(context)
                playerView.player = player
                val listener = FullscreenVideoSurfaceListener(playerView, lifecycleOwnerState)
                player.addListener(listener)
                playerView
            }
        }
    }
}
