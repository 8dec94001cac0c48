/*
 * Immutable request defaults: memory, disk and network caching all on, parallelism 4 and
 * RESPECT_PERFORMANCE mode. The only constructor takes no arguments, so every instance holds these
 * same values.
 */
package app.image;

import throttle.PerformanceMode;

public final class DefaultRequestOptions {
    public final boolean memoryCacheEnabled;
    public final boolean diskCacheEnabled;
    public final boolean networkCacheEnabled;
    public final int maxParallelism;
    public final PerformanceMode performanceMode;

    public DefaultRequestOptions() {
        PerformanceMode mode = PerformanceMode.RESPECT_PERFORMANCE;
        memoryCacheEnabled = true;
        diskCacheEnabled = true;
        networkCacheEnabled = true;
        maxParallelism = 4;
        performanceMode = mode;
    }
}
