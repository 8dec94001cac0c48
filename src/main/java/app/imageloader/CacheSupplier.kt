/*
 * Builds one of two caches when invoked, chosen by type: 0 yields a MemoryCache sized from the
 * device's heap class, and any other value yields the process-wide disk cache. The memory branch
 * takes a fraction of the heap class (0.2, or 0.15 on low-RAM devices) and pairs a sized or empty
 * strong cache with one shared weak cache. The disk branch builds its cache once under a lock on
 * SharedDiskCache and returns that stored instance on later calls.
 */
package app.imageloader

import android.app.ActivityManager
import android.content.Context

import androidx.constraintlayout.widget.x_2

import app.cache.MemoryCache
import app.cache.StrongCache
import app.content.ContextServices
import app.disk.DiskCache
import app.disk.DiskCacheBuilder
import app.emptycache.EmptyStrongCache
import app.file.FileUtils
import app.image.SharedDiskCache
import app.loader.LoaderBuilder
import app.strongcache.SizedStrongCache

import kotlinx.coroutines.Dispatchers

import okio.FileSystem
import okio.Path.Companion.toOkioPath

// Lazily builds either the memory cache (type 0) or the shared disk cache (any other type).
public class CacheSupplier(@JvmField public val builder: LoaderBuilder, @JvmField public val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val context = builder.context as Context
                var percent = 0.2
                // If the lookup throws, the exception is swallowed and the 0.2 fraction stays.
                try {
                    val activityManager = ContextServices.getSystemService(context, ActivityManager::class.java)!! as ActivityManager
                    if (activityManager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                val weakCache = x_2(8)
                var maxSize = 0
                if (percent > 0.0) {
                    // 256 is the fallback heap class in megabytes if reading it from
                    // ActivityManager throws.
                    var memoryClass = 256
                    try {
                        val manager = ContextServices.getSystemService(context, ActivityManager::class.java)!! as ActivityManager
                        // 0x100000 is the large-heap application flag.
                        memoryClass = if ((context.applicationInfo.flags and 0x100000) != 0) manager.largeMemoryClass
                        else manager.memoryClass
                    } catch (e: Exception) {
                    }
                    val kilo = 1024.0
                    // Worked example: 0.2 × 256 × 1024 × 1024 = 53,687,091.2, truncated to
                    // 53,687,091 bytes.
                    maxSize = (percent * memoryClass * kilo * kilo).toInt()
                }
                // A non-positive size selects EmptyStrongCache instead of SizedStrongCache, and
                // the weak cache is passed to both the strong cache and the MemoryCache.
                val strongCache: StrongCache = if (maxSize > 0) SizedStrongCache(maxSize, weakCache) else EmptyStrongCache(weakCache)
                MemoryCache(strongCache, weakCache)
            }
            else -> {
                val builder = this.builder
                val context = builder.context as Context
                // Holding the lock means concurrent invocations here build at most one disk cache
                // and all of them return the same stored instance.
                synchronized(SharedDiskCache) {
                    var diskCache: DiskCache? = SharedDiskCache.instance
                    if (diskCache == null) {
                        val diskCacheBuilder = DiskCacheBuilder()
                        diskCacheBuilder.fileSystem = FileSystem.SYSTEM
                        diskCacheBuilder.maxSizePercent = 0.02
                        // 10485760 bytes is 10 MiB and 262144000 bytes is 250 MiB.
                        diskCacheBuilder.minimumMaxSizeBytes = 10485760L
                        diskCacheBuilder.maximumMaxSizeBytes = 262144000L
                        diskCacheBuilder.cleanupDispatcher = Dispatchers.IO
                        val cacheDir = context.cacheDir
                        // Failing here throws before anything is stored in SharedDiskCache, so a
                        // later call tries the build again.
                        if (cacheDir == null) {
                            throw IllegalStateException("cacheDir == null")
                        }
                        cacheDir.mkdirs()
                        val file = FileUtils.resolveCacheDir(cacheDir)
                        diskCacheBuilder.directory = file.toOkioPath()
                        diskCache = diskCacheBuilder.build()
                        SharedDiskCache.instance = diskCache
                    }
                    diskCache
                }
            }
        }
    }
}
