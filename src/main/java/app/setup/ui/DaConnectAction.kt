package app.setup.ui

/** The UI kit's actions the add-manually screen hands to the kit's activity. */
sealed class DaConnectAction : UiEvent() {
    /** Back to the choice of onboarding method (after an error the user can't recover from). */
    class OnGoToSelectOnboardingMethod(val source: AddManuallyViewModel) : DaConnectAction()
}
