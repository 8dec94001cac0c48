/*
 * An intro list item that pairs page data with a play-video callback.
 */
package app.intro2

import model.IntroItems

data class VideoItem(val data: IntroPageData, val onPlayVideo: () -> Unit) : IntroItems() {
    override fun toString(): String = "Video(data=$data, onPlayVideo=$onPlayVideo)"
}
