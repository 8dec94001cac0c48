/*
 * Carries the URL and profile id needed for a guest login.
 */
package app.philips2

data class PhilipsGuestLoginParams(
    val url: String,
    val profileId: String,
)
