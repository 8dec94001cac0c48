package app.player

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import fullscreenvideo.LifecycleEventSwitchMap

/**
 * Ties a player to the lifecycle of the screen that shows it; kind 2 (the fullscreen video) pauses
 * the video when the screen pauses.
 */
class PlayerLifecycleObserver(private val player: Player, private val kind: Int) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (kind == 2 && LifecycleEventSwitchMap.`$SwitchMap$androidx$lifecycle$Lifecycle$Event`[event.ordinal] == 1) {
            player.pause()
        }
    }
}
