package app.connect.getstarted

/** Actions and events of the get-started screen (the first step of the machine set-up). */
sealed interface ConnectGetStartedEvent {
    /** The user read the steps and goes on to plugging in the machine. */
    data object NextStep : ConnectGetStartedEvent
}
