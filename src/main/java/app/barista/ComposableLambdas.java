package app.barista;

public abstract class ComposableLambdas {

    public static final c2.b_2 composableLambda;

    static {
        FallbackContent fallbackContent = FallbackContent.INSTANCE;
        // Wraps the shared fallback body under a fixed composable key.
        composableLambda = new c2.b_2(-993489259, fallbackContent, false);
    }
}
