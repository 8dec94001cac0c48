package auth

import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthRemoteSource

/** One of the graph's use cases: reads the sign-in through the account portal; the kind picks which one. */
class AuthSourceUseCase(
    val jdeAuthRemoteSource: JdeAuthRemoteSource,
    val kind: Int
)
