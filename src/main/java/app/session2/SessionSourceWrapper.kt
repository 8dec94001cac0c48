package app.session2

import ac.SessionSource

/**
 * Holds a SessionSource privately and exposes no members of its own.
 */
class SessionSourceWrapper(private val sessionSource: SessionSource)
