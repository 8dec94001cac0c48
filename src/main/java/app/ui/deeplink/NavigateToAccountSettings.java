package app.ui.deeplink;

/**
 * Deep link event with no fields: opens the account settings.
 */
public final class NavigateToAccountSettings implements SpecialDrinkLoaded {}
