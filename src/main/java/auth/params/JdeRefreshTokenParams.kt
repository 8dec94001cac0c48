/*
 * Wraps a single refresh token string as an immutable value.
 */
package auth.params

data class JdeRefreshTokenParams(
    val refreshToken: String
)
