/*
 * Contract for an in-memory bitmap cache keyed by memory-cache keys: store a bitmap with its
 * extras, look one up, and trim by a level.
 */
package app.cache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache$Key;

import java.util.Map;

public interface BitmapMemoryCache {
   void put(MemoryCache$Key key, Bitmap bitmap, Map extras);

   BitmapValue get(MemoryCache$Key key);

   void trim(int level);
}
