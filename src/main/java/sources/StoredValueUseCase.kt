package sources

import app.profile2.ProfileState

/** One of the graph's use cases: reads a stored profile value; the kind picks which one (the graph builds several over one source). */
class StoredValueUseCase(
    val profileState: ProfileState,
    val kind: Int
)
