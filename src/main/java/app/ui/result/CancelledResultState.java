/*
 * Single shared cancelled-state object of the ErrorResultBase family.
 */
package app.ui.result;

public final class CancelledResultState extends ErrorResultBase {
    public static final CancelledResultState instance = new CancelledResultState();

}
