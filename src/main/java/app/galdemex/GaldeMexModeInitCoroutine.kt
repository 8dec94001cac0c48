package app.galdemex

/**
 * Init Machine Setup - Machine Setup Mode.
 */
suspend fun GaldeMexViewModel.initGaldeMexMode() {

    // Any exception from restoring or signing in falls through to the idle state.
    try {
        clearScreenState()

        // Restore previous session.
        sessionManager.ensureLoggedIn()
        onboardingRepository.signIn()

        // Emitted only after both the restore and the sign-in complete without throwing.
        emitEvent(GaldeMexActiveState())
    } catch (exception: Exception) {
        emitEvent(GaldeMexIdleState())
        resetScreenState()
    }
}
