/*
 * Login values; issuePlatformToken defaults to true, and secondaryUserId and guestProfileId are
 * nullable.
 */
package app.philips2

data class PhilipsLoginParams(
    val url: String,
    val userUUID: String,
    val token: String,
    val identityProvider: String,
    val spaceId: String,
    val issuePlatformToken: Boolean = true,
    val secondaryUserId: String?,
    val guestProfileId: String?,
)
