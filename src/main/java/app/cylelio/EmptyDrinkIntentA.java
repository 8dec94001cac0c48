package app.cylelio;

/**
 * Marker action with no fields; its type alone tells handlers apart.
 */
public final class EmptyDrinkIntentA implements CyleLioAction {
}
