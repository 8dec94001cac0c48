/*
 * Holds one composable lambda, built at class load, that wraps the shared
 * TasteDifferenceContentLambda instance.
 */
package app.ui.compose;

public abstract class TasteDifferenceLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambda;

    static {
        composableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-515857722, false, TasteDifferenceContentLambda.INSTANCE);
    }

}
