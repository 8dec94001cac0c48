package app.session

/**
 * Thin wrapper so the session can read the user type as a function.
 */
class StartupTask(private val authSession: AuthSession) {
    suspend operator fun invoke() = authSession.userSession.getUserType()
}
