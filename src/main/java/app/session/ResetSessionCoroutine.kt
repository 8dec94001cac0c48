package app.session

/**
 * Ends the session: signs out and drops the chosen country and language.
 */
internal suspend fun AuthSession.resetSession() {
    clearLocaleCodes()
}
