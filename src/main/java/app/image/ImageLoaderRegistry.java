/*
 * Holds one eagerly created registry instance and a mutable static DiskCache that starts out null.
 */
package app.image;

import app.diskcache.DiskCache;

public final class ImageLoaderRegistry {

    public final static ImageLoaderRegistry instance = new ImageLoaderRegistry();

    public static DiskCache defaultLoader = null;
}
