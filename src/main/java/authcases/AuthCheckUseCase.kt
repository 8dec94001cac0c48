package authcases

import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthRemoteSource

/** One of the graph's use cases: checks the sign-in with the account portal. */
class AuthCheckUseCase(
    val jdeAuthRemoteSource: JdeAuthRemoteSource
)
