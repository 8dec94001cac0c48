/*
 * Pairs a bitmap memory cache with an owner object so the two travel together.
 */
package app.cache;

import androidx.constraintlayout.widget.x_2;

public final class CacheRef {
    public final x_2 owner;
    public final BitmapMemoryCache cache;
    
    public CacheRef(final BitmapMemoryCache cache, final x_2 owner) {
        this.cache = cache;
        this.owner = owner;
    }
}
