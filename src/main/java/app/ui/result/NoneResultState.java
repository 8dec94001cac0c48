/*
 * Single shared none state object of the ResultState family.
 */
package app.ui.result;

public final class NoneResultState extends ResultState {
    public static final NoneResultState instance = new NoneResultState();

}
