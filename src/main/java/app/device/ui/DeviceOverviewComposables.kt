package app.device.ui

import androidx.compose.runtime.internal.ComposableLambda

/**
 * The appliance overview's shared composable lambdas under the names their users call them by; each one is held
 * once, in [Transitions].
 */
internal object DeviceOverviewComposables {
    /** The overview's head: that the appliance is set up, over a divider (DeviceScreenLambdas variant 0). */
    val successContent: ComposableLambda get() = Transitions.enter

    /** The set-up sheet's handle, drawn at the top of the sheet's column (BottomSheetLambdas variant 0). */
    val sheetHandle: ComposableLambda get() = Transitions.exit

    /** What the set-up sheet shows, one item of its list (BottomSheetLambdas variant 1). */
    val sheetContent: ComposableLambda get() = Transitions.expand

    /** The title above the services, one item of their list (BottomSheetLambdas variant 2). */
    val servicesTitle: ComposableLambda get() = Transitions.collapse

    /** The sheet handle's content (DeviceScreenLambdas variant 3). */
    val dragHandleContent: ComposableLambda get() = Transitions.fade

    /** The overview's preview content under a scaffold's padding (BottomSheetLambdas variant 3). */
    val overviewContent: ComposableLambda get() = Transitions.slide

    /** The set-up sheet's preview content under a scaffold's padding (BottomSheetLambdas variant 4). */
    val servicesContent: ComposableLambda get() = Transitions.scale
}
