/*
 * Pairs a bitmap with an untyped extras map; toString prints it as Value.
 */
package app.cache

import android.graphics.Bitmap

public data class BitmapValue(
    public val bitmap: Bitmap,
    public val extras: Map<*, *>,
) {
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
