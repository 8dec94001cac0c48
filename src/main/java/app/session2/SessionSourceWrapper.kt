package app.session2

import ac.PreferencesStore
import ac.SessionSource

/**
 * Holds one of the session's stores; [value] is the preferences store the session reads and writes.
 */
class SessionSourceWrapper(val sessionSource: SessionSource) {
    val value: PreferencesStore get() = sessionSource as PreferencesStore
}
