package app.request

/** The access token a user-info read is made with. */
data class TokenRequest(val accessToken: String)
