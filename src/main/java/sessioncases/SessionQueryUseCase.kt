package sessioncases

import ac.SessionSource

/** One of the graph's use cases: reads a session value; the kind picks which one (the graph builds several over one source). */
class SessionQueryUseCase(
    val sessionSource: SessionSource,
    val kind: Int
)
