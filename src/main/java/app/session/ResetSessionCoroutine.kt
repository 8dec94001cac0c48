package app.session

/**
 * Only refreshes the session; nothing stored is cleared here.
 */
internal suspend fun AuthSession.resetSession() {
    refreshSession()
}
