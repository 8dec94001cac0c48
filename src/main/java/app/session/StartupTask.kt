package app.session

/**
 * Thin wrapper so startup can call preparation as a function.
 */
class StartupTask(private val authSession: AuthSession) {
    suspend operator fun invoke() = authSession.userSession.prepare()
}
