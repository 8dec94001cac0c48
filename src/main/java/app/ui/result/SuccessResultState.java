/*
 * Single shared success state object of the ErrorResultBase family.
 */
package app.ui.result;

public final class SuccessResultState extends ErrorResultBase {
    public static final SuccessResultState instance = new SuccessResultState();

}
