/*
 * Single shared failure state object of the ErrorResultBase family.
 */
package app.ui.result;

public final class FailureResultState extends ErrorResultBase {
    public static final FailureResultState instance = new FailureResultState();

}
