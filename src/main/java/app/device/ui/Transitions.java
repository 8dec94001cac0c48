package app.device.ui;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Shared composable lambdas, created once when the class loads.
 */
public abstract class Transitions {
    public static final ComposableLambda enter;
    public static final ComposableLambda exit;
    public static final ComposableLambda expand;
    public static final ComposableLambda collapse;
    public static final ComposableLambda slide;
    public static final ComposableLambda fade;
    public static final ComposableLambda scale;

    static {
        enter = new ComposableLambda(1837031630, DrinkContent.enterDrink, false);
        exit = new ComposableLambda(-223340685, CellContent.exitCell, false);
        expand = new ComposableLambda(1888659295, CellContent.expandCell, false);
        collapse = new ComposableLambda(1301953000, CellContent.collapseCell, false);
        slide = new ComposableLambda(1642170253, CellContent.slideCell, false);
        // Built but not stored, so it cannot be reached through this class.
        new ComposableLambda(-2113719746, DrinkContent.altDrink, false);
        fade = new ComposableLambda(-1789147682, DrinkContent.fadeDrink, false);
        scale = new ComposableLambda(-1436227273, CellContent.scaleCell, false);
        // Built but not stored, so it cannot be reached through this class.
        new ComposableLambda(929026920, DrinkContent.extraDrink, false);
    }
}
