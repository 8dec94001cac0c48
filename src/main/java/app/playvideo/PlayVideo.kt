/*
 * Event carrying the video address read from the config holder.
 */
package app.playvideo

data class PlayVideo(
    val videoUri: String
)
