package sessioncases

import ac.SessionSource

/** One of the graph's use cases: changes the session; the kind picks which one (the graph builds several over one source). */
class SessionCommandUseCase(
    val sessionSource: SessionSource,
    val kind: Int
)
