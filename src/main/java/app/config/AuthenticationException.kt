package app.config

import java.io.IOException

/**
 * The user's session is not authorised: the backend answered 401 or 403, or no valid token could be
 * had. An IOException, so OkHttp interceptors can throw it to the caller of the request.
 */
class AuthenticationException(message: String? = null) : IOException(message)
