package app.cylelio;

/**
 * A CyleLioAction with no fields, distinguished from other actions only by its type.
 */
public final class ReadyState implements CyleLioAction {
    public ReadyState() {
    }
}
