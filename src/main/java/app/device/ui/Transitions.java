/*
 * Each field wraps a variant from DeviceScreenLambdas or BottomSheetLambdas through
 * composableLambdaInstance, with a fixed integer key and false as the tracked flag. Only enter and
 * fade use DeviceScreenLambdas; exit, expand, collapse, slide and scale each use a
 * BottomSheetLambdas variant.
 */
package app.device.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas of the appliance overview (DeviceOverviewComposables names them), created once
 * when the class loads.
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
        // The fields are static final, so each is assigned exactly once here, and every reader
        // gets the same instance.
        enter = ComposableLambdaKt.composableLambdaInstance(1837031630, false, DeviceScreenLambdas.Variant0);
        exit = ComposableLambdaKt.composableLambdaInstance(-223340685, false, BottomSheetLambdas.Variant0);
        expand = ComposableLambdaKt.composableLambdaInstance(1888659295, false, BottomSheetLambdas.Variant1);
        collapse = ComposableLambdaKt.composableLambdaInstance(1301953000, false, BottomSheetLambdas.Variant2);
        slide = ComposableLambdaKt.composableLambdaInstance(1642170253, false, BottomSheetLambdas.Variant3);
        ComposableLambdaKt.composableLambdaInstance(-2113719746, false, DeviceScreenLambdas.Variant1);
        fade = ComposableLambdaKt.composableLambdaInstance(-1789147682, false, DeviceScreenLambdas.Variant3);
        scale = ComposableLambdaKt.composableLambdaInstance(-1436227273, false, BottomSheetLambdas.Variant4);
        ComposableLambdaKt.composableLambdaInstance(929026920, false, DeviceScreenLambdas.Variant2);
    }
}
