package sessioncases

import ac.SessionSource

/** One of the graph's use cases: reads the session state; the kind picks which one (the graph builds several over one source). */
class SessionStateUseCase(
    val sessionSource: SessionSource,
    val kind: Int
)
