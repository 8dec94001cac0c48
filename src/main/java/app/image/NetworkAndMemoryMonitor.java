/*
 * Watches memory pressure and connectivity on behalf of an ImageLoader that it holds only weakly.
 * registerNetworkObserver creates the connectivity observer once and seeds isOnline from it. The
 * trim callbacks pass memory pressure on to the loader's memory cache. Every method is
 * synchronized on this monitor. Once the loader has been collected, any callback calls unregister,
 * which tears down the monitor a single time.
 */
package app.image;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import androidx.constraintlayout.widget.x_2;

import app.cache.CacheRef;
import app.compat.ActivityLauncher;
import app.device4.LayoutRes;
import app.imageloader.ImageLoader;
import app.modes.ProfileInstallerCallback;
import net.jalvovia.ConnectionAvailability;

import java.lang.ref.WeakReference;

public final class NetworkAndMemoryMonitor implements ComponentCallbacks2 {

    public ConnectionAvailability connectivityObserver;

    /**
     * Weak, so this monitor does not keep the loader alive; after collection get() returns null
     * and callbacks shut the monitor down.
     */
    public final WeakReference<ImageLoader> loaderRef;

    public Context appContext;

    /**
     * Starts true and is overwritten with the observer's isAvailable() when the observer is
     * created.
     */
    public boolean isOnline;
    /**
     * Makes unregister run its cleanup only on the first call.
     */
    public boolean isShutdown;

    public NetworkAndMemoryMonitor(ImageLoader loader) {
        this.loaderRef = new WeakReference<>(loader);
        this.isOnline = true; // Assume online until a network observer reports otherwise
    }

    public synchronized void registerNetworkObserver() {
        var loader = loaderRef.get();

        // 1. Check if we should exist at all
        if (loader == null) {
            unregister(); // Owner is gone, stop everything
            return;
        }

        // 2. Setup Connectivity Observer (only if enabled and not already started)
        if (connectivityObserver == null) {
            ConnectionAvailability newObserver;

            // The ConnectivityManager-based observer is used only when
            // loader.options.diskCacheEnabled is set, the service exists and ACCESS_NETWORK_STATE
            // is granted; every other path gets ProfileInstallerCallback(5).
            if (loader.options.diskCacheEnabled) {
                Context appContext = loader.context;
                ConnectivityManager mgr = ActivityLauncher.getSystemService(
                        appContext,
                        ConnectivityManager.class
                );
                boolean hasPermission = mgr != null &&
                        ActivityLauncher.checkSelfPermission(appContext,
                                android.Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;

                if (hasPermission) {
                    // An Exception from building that observer falls back to
                    // ProfileInstallerCallback(5) instead of propagating out of registration.
                    try {
                        // Observe connectivity through the ConnectivityManager
                        newObserver = new LayoutRes(mgr, this);
                    } catch (Exception e) {
                        newObserver = new ProfileInstallerCallback(5);
                    }
                } else {
                    newObserver = new ProfileInstallerCallback(5);
                }
            } else {
                newObserver = new ProfileInstallerCallback(5);
            }

            this.connectivityObserver = newObserver;
            this.isOnline = newObserver.isAvailable();
        }
    }

    public synchronized void unregister() {
        // A second call returns at once, so the observer's shutdown is not called twice.
        if (isShutdown) return;
        isShutdown = true;

        // Clean up
        if (appContext != null) appContext.unregisterComponentCallbacks(this);
        if (connectivityObserver != null) connectivityObserver.shutdown();

        // After clearing, every later callback sees a null loader and reaches unregister, which
        // returns early.
        loaderRef.clear();
    }

    // ComponentCallbacks2 implementation
    @Override
    synchronized public void onConfigurationChanged(Configuration newConfig) {
        // The configuration itself is ignored; this callback only serves to detect a collected
        // loader.
        ImageLoader loader = loaderRef.get();
        if (loader == null) {
            unregister();
        }
    }

    @Override
    synchronized public void onLowMemory() {
        // Treats low memory as the most severe trim level, TRIM_MEMORY_COMPLETE (80).
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
    }

    @Override
    synchronized public void onTrimMemory(int level) {
        ImageLoader loader = loaderRef.get();
        if (loader != null) {
            var lazyRef = loader.memoryCacheLazy;
            // If the lazy value is null, trimming is skipped, but the monitor stays registered.
            var memoryCache = ((CacheRef) lazyRef.getValue());
            if (memoryCache != null) {
                // The primary cache always receives the raw level. The secondary cache is handled
                // only for levels from TRIM_MEMORY_RUNNING_LOW (10) upward, except UI_HIDDEN (20).
                // For example, level 15 reaches e(), while levels 5 and 20 do not.
                memoryCache.primaryCache.trimMemory(level);
                x_2 secondaryCache = memoryCache.secondaryCache;
                // e() runs while holding the secondary cache's own monitor.
                synchronized (secondaryCache) {
                    if (level >= TRIM_MEMORY_RUNNING_LOW &&
                            level != TRIM_MEMORY_UI_HIDDEN) {
                        secondaryCache.e();
                    }
                }
            }
        } else {
            unregister();
        }

    }
}
