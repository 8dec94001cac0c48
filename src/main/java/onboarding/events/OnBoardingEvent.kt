package onboarding.events

/** A one-shot event of the onboarding-method screen, carried by its [MethodsState]. */
internal interface OnBoardingEvent
