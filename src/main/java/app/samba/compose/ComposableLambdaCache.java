/*
 * Builds one ComposableLambda around ComposableContents.defaultScaffoldContent when the class
 * loads, and keeps it in a static field for reuse.
 */
package app.samba.compose;

import composition.ComposableLambda;

public abstract class ComposableLambdaCache {
    public static final ComposableLambda composableLambda;

    static {
        ComposableContents defaultScaffoldContent = ComposableContents.defaultScaffoldContent;
        composableLambda = new ComposableLambda(-1772636051, defaultScaffoldContent, false);
    }
}
