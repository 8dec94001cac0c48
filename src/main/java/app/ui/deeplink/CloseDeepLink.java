package app.ui.deeplink;

/**
 * Deep link event with no fields: the link is done, the screen closes.
 */
public final class CloseDeepLink implements SpecialDrinkLoaded {}
