package app.salesforce

import app.profile2.ProfileState

/**
 * Wrapper holding a [ProfileState] cache source.
 */
class CacheSourceHolder(cacheSource: ProfileState, variant: Int) {
    // Every variant stores the same source.
    @JvmField
    val cacheSource: ProfileState = when (variant) {
        // Variants 1 through 10 and all others store the same source, so the variant cannot select
        // anything.
        1, 2, 3, 4, 5, 6, 7, 8, 9, 10 -> cacheSource
        else -> cacheSource
    }
}
