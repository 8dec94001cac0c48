package app.brewing;

/**
 * The result screen is done with: the user goes home.
 */
public final class BrewingResultEvent implements BrewingEvent {
}
