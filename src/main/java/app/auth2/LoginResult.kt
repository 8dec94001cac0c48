/*
 * Bundles the auth, refresh and ID tokens returned together by a login.
 */
package app.auth2

data class LoginResult(
    val authToken: String,
    val refreshToken: String,
    val idToken: String
)
