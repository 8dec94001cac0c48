package authcases

import app.profile2.ProfileState

/** One of the graph's use cases: reads the stored sign-in values; the kind picks which one (the graph builds several over one source). */
class StoredAuthUseCase(
    val profileState: ProfileState,
    val kind: Int
)
