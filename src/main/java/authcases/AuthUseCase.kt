package authcases

import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthRemoteSource

/** One of the graph's use cases: signs in through the account portal. */
class AuthUseCase(
    val jdeAuthRemoteSource: JdeAuthRemoteSource
)
