/*
 * Single shared empty state object of the ResultState family.
 */
package app.ui.result;

public final class EmptyResultState extends ResultState {
    public static final EmptyResultState instance = new EmptyResultState();

}
