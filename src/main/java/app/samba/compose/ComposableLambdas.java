/*
 * Wraps ComposableContents.menuIcon in a ComposableLambda once during class initialization and
 * publishes it as menuLambda, so callers share the same menu-icon composable.
 */
package app.samba.compose;

import composition.ComposableLambda;

public abstract class ComposableLambdas {
    public static final ComposableLambda menuLambda;

    static {
        ComposableContents menuIcon = ComposableContents.menuIcon;
        menuLambda = new ComposableLambda(2081175249, menuIcon, false);
        ComposableContents sambaScaffold = ComposableContents.sambaScaffold;
        new ComposableLambda(106120852, sambaScaffold, false);
        ComposableContents helloWorldText = ComposableContents.helloWorldText;
        new ComposableLambda(-1470630408, helloWorldText, false);
    }
}
