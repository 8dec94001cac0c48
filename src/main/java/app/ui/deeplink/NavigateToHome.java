package app.ui.deeplink;

/**
 * Deep link event with no fields: opens the home screen.
 */
public final class NavigateToHome implements SpecialDrinkLoaded {}
