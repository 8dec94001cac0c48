/*
 * Builds a string cache key from a Uri; for android.resource URIs it appends the night-mode bits
 * of the current configuration, so day and night variants of one resource get different keys.
 */
package app.cache.key

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.image.DataTarget

class UriCacheKeyFactory : CacheKeyFactory {

    override fun getKey(data: Any, options: DataTarget): String {
        val uri = data as Uri
        return when (uri.scheme) {
            ContentResolver.SCHEME_ANDROID_RESOURCE -> {
                uri.toString() + '-' + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            }
            else -> {
                uri.toString()
            }
        }
    }
}
