/*
 * LRU cache of BitmapEntry values, each weighed by its stored size. Each entry handed to
 * entryRemoved is passed back, as key, bitmap, extras and size, to l on the owner's first object.
 */
package app.cache;

import androidx.constraintlayout.widget.x_2;

import app.collection.BaseLruCache;
import app.media.ObserverAdapter;

import coil.memory.MemoryCache$Key;

public final class BitmapLruCache extends BaseLruCache
{
    public final ObserverAdapter owner;
    
    public BitmapLruCache(final int n, final ObserverAdapter owner) {
        super(n);
        this.owner = owner;
    }
    
    @Override
    public final void entryRemoved(final boolean b, final Object key, final Object oldValue, final Object newValue) {
        // Only oldValue is read; the boolean and newValue are ignored, so the forward happens the
        // same way whatever the reason the entry left.
        final BitmapEntry bitmapEntry = (BitmapEntry) oldValue;
        ((x_2)this.owner.first).l((MemoryCache$Key) key, bitmapEntry.bitmap, bitmapEntry.extras, bitmapEntry.size);
    }
    
    @Override
    public final int sizeOf(final Object key, final Object value) {
        return ((BitmapEntry) value).size;
    }
}
