/*
 * Single shared loading state object of the ErrorResultBase family.
 */
package app.ui.result;

public final class LoadingResultState extends ErrorResultBase {
    public static final LoadingResultState instance = new LoadingResultState();

}
