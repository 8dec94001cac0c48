/*
 * A CyleLioAction with no data, which carries meaning only through its type.
 */
package app.cylelio;

public final class IdleState implements CyleLioAction {
    public IdleState() {
    }
}
