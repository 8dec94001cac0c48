package app.images

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.load

/**
 * Shows the image at [url] through the app's image loader; while it loads, and where it fails or [url] is null,
 * the view shows [placeholder] (nothing when none is given).
 */
fun ImageView.loadOrNull(url: String?, @DrawableRes placeholder: Int = 0) {
    load(url) {
        if (placeholder != 0) {
            placeholder(placeholder)
            error(placeholder)
            fallback(placeholder)
        }
    }
}
