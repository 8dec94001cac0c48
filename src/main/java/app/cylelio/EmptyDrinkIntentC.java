package app.cylelio;

/**
 * Carries no data; only its class identifies this action.
 */
public final class EmptyDrinkIntentC implements CyleLioAction {
}
