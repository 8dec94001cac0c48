/*
 * Snapshots the current video frame when playback stops and clears the snapshot when playback
 * resumes, publishing both through a shared state. The copy runs through PixelCopy on a new
 * HandlerThread. The state is written by FullscreenVideoBitmapHandler kind 0 on failure, and by
 * PixelCopyCallback, which receives that handler.
 */
package fullscreenvideo

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.SurfaceView
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

internal class FullscreenVideoSurfaceListener(
    private val playerView: PlayerView,
    private val bitmapState: MutableState<Any?>
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (!isPlaying) {
            val surfaceView = playerView.videoSurfaceView
            // Only a SurfaceView is copied; any other surface type leaves the state unchanged.
            if (surfaceView is SurfaceView) {
                val handler = FullscreenVideoBitmapHandler(bitmapState, 0)
                val surfaceWidth = surfaceView.width
                val surfaceHeight = surfaceView.height
                // The bitmap matches the surface size at 4 bytes per pixel. Example: a 1080 by
                // 1920 surface needs 8,294,400 bytes.
                val bitmap =
                    Bitmap.createBitmap(surfaceWidth, surfaceHeight, Bitmap.Config.ARGB_8888)
                // Each pause starts a fresh thread. PixelCopyCallback receives the thread along
                // with the bitmap and the handler.
                val handlerThread = HandlerThread("PixelCopier")
                try {
                    handlerThread.start()
                    PixelCopy.request(
                        surfaceView,
                        bitmap,
                        PixelCopyCallback(handler, bitmap, handlerThread),
                        Handler(handlerThread.looper)
                    )
                } catch ( e: IllegalArgumentException) {
                    // If PixelCopy rejects the request, the thread is stopped here and the state
                    // is set to null.
                    handlerThread.quit()
                    handler(null)
                }
            }
        } else {
            // Resuming playback drops the stale frame.
            bitmapState.value = null
        }
    }
}
