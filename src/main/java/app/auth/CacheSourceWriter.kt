package app.auth

import app.consent.ConsentsStatus
import app.profile2.ProfileState

class CacheSourceWriter(val cacheSource: ProfileState, val kind: Int) {
    // Kind 0 stores the label, every other kind stores the extras
    suspend fun write(value: Any?) {
        when (kind) {
            // Unchecked cast: a value of another type throws ClassCastException; null clears the
            // label.
            0 -> cacheSource.label = value as String?
            else -> cacheSource.extras = value as ConsentsStatus?
        }
    }
}
