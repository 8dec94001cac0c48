/*
 * Holds one shared MapDisplayContinuation, created when the class is first initialized.
 */
package annotations;

public final class AnnotationsHolder {

    public static final MapDisplayContinuation instance = new MapDisplayContinuation();
}
