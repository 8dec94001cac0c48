package app.ui.deeplink;

/**
 * Marker type with no fields; only its SpecialDrinkLoaded type carries meaning.
 */
public final class PlaybackMarkerB implements SpecialDrinkLoaded {}
