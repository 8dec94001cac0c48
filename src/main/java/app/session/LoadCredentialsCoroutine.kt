/*
 * Builds JdeCredentials from the access token and then the id token, read in that order.
 */
package app.session

import app.auth3.JdeCredentials

internal suspend fun AuthSession.loadCredentials(): JdeCredentials {
    val accessToken = readAccessToken()
    val idToken = readIdToken()
    return JdeCredentials(accessToken, idToken)
}
