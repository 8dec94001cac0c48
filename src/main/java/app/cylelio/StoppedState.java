package app.cylelio;

/**
 * A dataless CyleLioAction; CyleLioAction2 emits one right after logging a quiz start.
 */
public final class StoppedState implements CyleLioAction {
    public StoppedState() {
    }
}
