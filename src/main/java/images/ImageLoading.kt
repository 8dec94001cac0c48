package images

import android.widget.ImageView
import coil.load

/**
 * Shows the image at [remoteImageUrl] in this view, fetched and cached by the app's image loader;
 * a null URL clears the view.
 */
fun ImageView.loadImage(remoteImageUrl: String?) {
    load(remoteImageUrl)
}
