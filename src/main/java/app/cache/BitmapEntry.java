/*
 * Immutable holder pairing a cached bitmap with its extras map and the size figure the LRU cache
 * charges for it.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapEntry {
    public final Map extras;
    public final int size;
    public final Bitmap bitmap;
    
    public BitmapEntry(final Bitmap bitmap, final Map extras, final int size) {
        super();
        this.bitmap = bitmap;
        this.extras = extras;
        this.size = size;
    }
}
