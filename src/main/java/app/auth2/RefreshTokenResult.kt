/*
 * Holds the new auth and ID tokens, with no refresh token.
 */
package app.auth2

data class RefreshTokenResult(
    val authToken: String,
    val idToken: String
)
