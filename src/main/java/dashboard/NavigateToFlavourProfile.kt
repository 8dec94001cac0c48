package dashboard

/**
 * One-shot effect: the flavour profile card opens the profile's details.
 */
class NavigateToFlavourProfile : UiEffect
