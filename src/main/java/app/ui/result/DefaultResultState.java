/*
 * Single shared default state object built on ResultStateBase.
 */
package app.ui.result;

public final class DefaultResultState extends ResultStateBase {
    public static final DefaultResultState instance = new DefaultResultState();

}
