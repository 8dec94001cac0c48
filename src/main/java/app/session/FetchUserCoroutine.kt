/*
 * Exposes the user session's country code as a suspend call on AuthSession.
 */
package app.session

internal suspend fun AuthSession.fetchUser() = userSession.getCountryCode()
