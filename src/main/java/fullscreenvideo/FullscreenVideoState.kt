/*
 * Fullscreen video screen state: the URI of the video to play.
 */
package fullscreenvideo

data class FullscreenVideoState(val videoUri: String)
