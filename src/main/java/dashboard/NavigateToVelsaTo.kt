package dashboard

/**
 * One-shot effect: the "view all" button opens the list of the user's custom drinks.
 */
class NavigateToVelsaTo : UiEffect
