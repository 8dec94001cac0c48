/*
 * Holds a ProfileState as a read-only property, built with an integer kind.
 */
package app.auth

import app.profile2.ProfileState

class CacheSourceHolder(val cacheSource: ProfileState, kind: Int)
