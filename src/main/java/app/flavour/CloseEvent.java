package app.flavour;

/**
 * Data-free event that FlavourProfileClickHandler emits to close when not coming from the intro.
 */
public final class CloseEvent implements FlavourProfileEvent {

}
