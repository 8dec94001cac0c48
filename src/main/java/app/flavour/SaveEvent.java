/*
 * Data-free FlavourProfileEvent marker, told apart from others by its type alone.
 */
package app.flavour;

public final class SaveEvent implements FlavourProfileEvent {


}
