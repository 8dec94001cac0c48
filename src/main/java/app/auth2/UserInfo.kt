/*
 * Holds a user's profile fields; the private ID is read through getUserId.
 */
package app.auth2

data class UserInfo (
    private val userId: String,
    val name: String,
    val email: String,
    val isEmailVerified: Boolean,
    val pictureUrl: String,
    val subjectClaim: String
) {
    fun getUserId(): String = userId;
}
