/*
 * Turns an incoming value into another form chosen by kind: a byte buffer, a File, a progress
 * value or an android.resource URI. The private helpers return null for input they do not handle.
 */
package app.converter

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import app.image.isAndroidAssetUri
import app.request.DataTarget
import app.support.BrewingProgressViewModel
import java.io.File
import java.nio.ByteBuffer

/**
 * Converts a value to another representation; [kind] selects which conversion is applied.
 */
class ValueConverter(val kind: Int) {

    /**
     * Casts value to the type its kind expects, so a null or wrongly typed value throws; target
     * supplies the Context used by kinds 3 and 4.
     */
    fun convert(value: Any?, target: DataTarget): Any? {
        return when (kind) {
            0 -> ByteBuffer.wrap(value as ByteArray)
            1 -> toFile(value as Uri)
            2 -> (value as BrewingProgressViewModel).progress
            3 -> toResourceUri((value as Number).toInt(), target.context)
            4 -> toAndroidResourceUri(value as Uri, target.context)
            else -> Uri.parse(value as String)
        }
    }

    private fun toFile(uri: Uri): File? {
        return when {
            uri.isAndroidAssetUri() -> null
            uri.scheme != null && uri.scheme != ContentResolver.SCHEME_FILE -> null
            !uri.path.orEmpty().contains('/') || uri.pathSegments.firstOrNull() == null -> null
            uri.scheme == ContentResolver.SCHEME_FILE -> uri.path?.let { File(it) }
            else -> File(uri.toString())
        }
    }

    private fun toResourceUri(resourceId: Int, context: Context): Uri? {
        try {
            if (context.resources.getResourceEntryName(resourceId) == null) {
                return null
            }
        } catch (e: Resources.NotFoundException) {
            return null
        }
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resourceId")
    }

    private fun toAndroidResourceUri(uri: Uri, context: Context): Uri? {
        if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) {
            return null
        }
        val packageName = uri.authority
        if (packageName.isNullOrBlank() || uri.pathSegments.size != 2) {
            return null
        }
        val resources = context.packageManager.getResourcesForApplication(packageName)
        val resourceId = resources.getIdentifier(
            uri.pathSegments[1],
            uri.pathSegments[0],
            packageName
        ).takeIf { it != 0 }
            ?: error("Invalid android.resource URI: $uri")

        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resourceId")
    }
}
