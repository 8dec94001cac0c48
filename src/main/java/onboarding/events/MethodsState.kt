package onboarding.events

/**
 * The state of the screen where the user picks how to find the appliance
 * (onboardingmethod.SelectOnBoardingMethodViewModel); it carries the events the screen still has to
 * handle.
 */
internal abstract class MethodsState {
    abstract var events: List<OnBoardingEvent>
}
