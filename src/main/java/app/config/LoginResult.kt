/*
 * Pairs a token with a profile id; toString prints both under a fixed label.
 */
package app.config

data class LoginResult(
    val token: String,
    val profileId: String
) {
    override fun toString(): String {
        return "PhilipsLoginResult(token=" + token + ", profileId=" + profileId + ")"
    }
}
