package dashboard

/**
 * One-shot effect: the specials section reopens home on the inspiration tab's specials.
 */
class NavigateToSpecials : UiEffect
