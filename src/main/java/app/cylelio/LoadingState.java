package app.cylelio;

/**
 * A CyleLioAction with no fields, told apart from other actions only by its type.
 */
public final class LoadingState implements CyleLioAction {
    public LoadingState() {
    }
}
