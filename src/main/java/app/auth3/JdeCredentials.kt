/*
 * Pairs an access token with an ID token; data-class equality compares both strings.
 */
package app.auth3

data class JdeCredentials(
    val accessToken: String,
    val idToken: String
)
