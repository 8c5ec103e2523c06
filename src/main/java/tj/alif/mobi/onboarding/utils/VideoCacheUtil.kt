package tj.alif.mobi.onboarding.utils

import android.content.Context
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * Holds at most one SimpleCache. SimpleCache locks its folder, so another instance on
 * "video_cache" can only be made after release.
 */
object VideoCacheUtil {
    private var simpleCache: SimpleCache? = null

    /**
     * Gets the singleton instance of the SimpleCache for video caching.
     * It is created on first use with a 100 MB least-recently-used evictor.
     */
    fun getInstance(context: Context): SimpleCache {
        if (simpleCache == null) {
            val cacheDir = File(context.cacheDir, "video_cache")
            val cacheSize = 100L * 1024 * 1024 // 100 MB

            val evictor = LeastRecentlyUsedCacheEvictor(cacheSize)
            simpleCache = SimpleCache(cacheDir, evictor)
        }
        return simpleCache!!
    }

    /**
     * Releases the cache to free up resources.
     * Call this when the cache is no longer needed, typically in onDestroy().
     */
    fun release() {
        simpleCache?.release()
        // Cleared so that getInstance creates a new cache instead of returning the released one.
        simpleCache = null
    }
}
