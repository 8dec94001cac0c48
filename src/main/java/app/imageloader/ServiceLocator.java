/*
 * Gives out one shared ImageLoader, which is built through ReflectUtils.newImageLoader on the
 * first request and reused afterwards.
 */
package app.imageloader;

import android.content.Context;

import app.util.ReflectUtils;

public final class ServiceLocator {
    /**
     * Volatile, so the unlocked fast-path read sees a fully published loader.
     */
    public static volatile ImageLoader cachedInstance;

    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public static final ImageLoader getInstance(Context context) {
        ImageLoader imageLoader = cachedInstance;
        if (imageLoader == null) {
            synchronized (INSTANCE) {
                // Read again under the lock, so a thread that waited reuses the loader another
                // thread has just built.
                imageLoader = cachedInstance;
                if (imageLoader == null) {
                    // the application context is looked up but the loader is built from the given context
                    context.getApplicationContext();
                    imageLoader = ReflectUtils.newImageLoader(context);
                    cachedInstance = imageLoader;
                }
            }
        }
        return imageLoader;
    }
}
