package app.intro2;

import lambdas.ComposableLambda;

public abstract class PlayButtonComposables {
    /**
     * Wraps the shared play button lambda once so recomposition reuses the same instance; the
     * number is its group key.
     */
    public static final ComposableLambda playButtonLambda = new ComposableLambda(-917429894, PlayButtonComposable.INSTANCE, false);
}
