package app.onboarding2

/**
 * The state of the onboarding-in-progress screen, with the events it has still to handle.
 */
abstract class OnboardingInProgressState {
    abstract var events: List<OnboardingEvents>
}

/** A one-off event of the onboarding-in-progress screen. */
abstract class OnboardingEvents

/** Where the screen goes next. */
sealed class Destination : OnboardingEvents() {
    /** The appliance is paired: the set-up is complete. */
    object SetupComplete : Destination()
}

/** Before the first step starts. */
class OnboardingInitialState private constructor() : OnboardingInProgressState() {
    override var events: List<OnboardingEvents> = emptyList()

    companion object {
        @JvmField
        val initial = OnboardingInitialState()
    }
}
