package images

import android.widget.ImageView

/** The image loader under the name callers reach it by (ImageLoading.load(view, url)). */
object ImageLoading {
    @JvmStatic
    fun load(view: ImageView, remoteImageUrl: String?) = view.loadImage(remoteImageUrl)
}
