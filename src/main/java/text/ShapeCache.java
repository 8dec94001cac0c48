/*
 * Single shared instance that looks up ShapeModel objects by string key through cache.get.
 */
package text;

import shapes.ShapeModel;
import w0.n_2;

public final class ShapeCache {
    public static final ShapeCache instance = new ShapeCache();
    public final n_2 cache;

    public ShapeCache() {
        cache = new n_2(20);
    }

    public final ShapeModel getShape(final String string) {
        // A null key returns null at once and never reaches the cache.
        if (string == null) {
            return null;
        }
        return (ShapeModel) cache.get(string);
    }
}
