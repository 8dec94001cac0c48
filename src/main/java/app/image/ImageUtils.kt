/*
 * Image-loading helpers: MIME lookup by a path's extension, one RequestManager per ImageView kept
 * in its tag, an android_asset URI test, and dimension resolution by scale.
 */
package app.image

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.ImageView
import app.layout.PixelSize
import app.layout.Scale
import app.request.RequestManager
import app.resources.R
import app.support.UiEvent
import app.ui.util.UiSupportKt
import java.io.Closeable

private val config: Bitmap.Config = Bitmap.Config.ARGB_8888
private val f16Config: Bitmap.Config = Bitmap.Config.RGBA_F16

internal val HARDWARE_CONFIG = Bitmap.Config.HARDWARE

internal val cachedTokens: UiEvent = UiEvent(ArrayList<String>(20).toTypedArray())

/**
 * Swallows checked exceptions from close, but lets RuntimeExceptions propagate.
 */
internal fun Closeable.closeQuietly() {
    try {
        close()
    } catch (rethrown: RuntimeException) {
        throw rethrown
    } catch (e: Exception) {}
}

fun getMimeType(mimeTypeMap: MimeTypeMap, path: String?): String? {
    if (path.isNullOrBlank()) {
        return null
    }

    // Drops the fragment, then the query, so "a/b.PNG?x=1#y" gives filename "b.PNG" and extension
    // "PNG"; a name without a dot gives an empty extension.
    val cleanPath = path.substringBefore('#').substringBefore('?')
    val filename = cleanPath.substringAfterLast('/', cleanPath)
    return mimeTypeMap.getMimeTypeFromExtension(filename.substringAfterLast('.', ""))
}

fun getRequestManager(view: ImageView): RequestManager {
    // The fast path reads the tag without locking; a tag of another type is ignored.
    view.getTag(R.id.coil_request_manager)
        ?.let { it as? RequestManager }
        ?.let { return it }
    // Checked again under the lock so a view never gets two managers.
    synchronized(view) {
        view.getTag(R.id.coil_request_manager)
            ?.let { it as? RequestManager }
            ?.let { return it }
        val manager = RequestManager(view)
        view.addOnAttachStateChangeListener(manager)
        view.setTag(R.id.coil_request_manager, manager)
        return manager
    }
}

internal fun Uri.isAndroidAssetUri(): Boolean {
    return scheme == "file" && pathSegments.firstOrNull() == "android_asset"
}

/**
 * A PixelSize returns its px; any other size becomes Int.MIN_VALUE for FILL or Int.MAX_VALUE for
 * FIT.
 */
fun UiSupportKt.resolveDimension(scale: Scale): Int {
    return when (this) {
        is PixelSize -> px
        else -> when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
}
