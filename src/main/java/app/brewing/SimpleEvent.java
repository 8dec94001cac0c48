/*
 * Data-free BrewingEvent; with no equals override, two instances are equal only when identical.
 */
package app.brewing;

public final class SimpleEvent implements BrewingEvent {
}
