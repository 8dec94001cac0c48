package app.ui.compose;

/**
 * Holds the single composable lambda built from the stateless body, keyed by a fixed group key.
 */
public abstract class TasteDifferenceLambdaHolder {
    public static final c2.b_2 composableLambda;

    static {
        composableLambda = new c2.b_2(-515857722, TasteDifferenceContentLambda.INSTANCE, false);
    }

}
