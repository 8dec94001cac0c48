package app.scan.qr

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.device.ui.DeviceOverviewComposables
import app.device.ui.DeviceOverviewViewModel
import app.device.ui.ScreenContentLambda
import app.device.ui.ScreenState
import app.device.ui.updateVisibility
import app.ui.content.LabelLambda

/**
 * The appliance overview's sheet parts, in the compiled form their callers use (ScreenContentLambda kind 0,
 * ActionLambda kinds 7 and 8, LabelLambda: SheetStateEffect's restart): the overview under its "setting up" sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
object SheetComponents {

    /**
     * The appliance overview for [state]: the overview itself (ScreenContentLambda kind 0), and the modal sheet that
     * shows while the appliance is being set up, holding the set-up steps' footer (DeviceOverviewComposables.sheetContent).
     */
    @JvmStatic
    fun HelpStepsBottomSheet(state: ScreenState, viewModel: DeviceOverviewViewModel, composer: Composer, changed: Int) {
        val scope = composer.startRestartGroup(-1045128320)
        val body: @Composable () -> Unit = {
            val sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
                confirmValueChange = { it != androidx.compose.material3.SheetValue.Hidden },
            )
            val c = currentComposer
            composableLambdaInstance(-1045128319, true, ScreenContentLambda(state, 0, sheetState, viewModel)).invoke(c, 0)
            ModalSheetScaffold(sheetState, DeviceOverviewComposables.sheetContent, c, 0)
        }
        composableLambdaInstance(-1045128317, true, body).invoke(scope, 0)
        scope.endRestartGroup()?.updateScope { c, _ -> HelpStepsBottomSheet(state, viewModel, c, changed or 1) }
    }

    /** The modal sheet over [sheetState] with its handle and [content] (a list item); drawn while the sheet is shown. */
    @JvmStatic
    fun ModalSheetScaffold(sheetState: SheetState, content: ComposableLambda, composer: Composer, changed: Int) {
        val scope = composer.startRestartGroup(-1045128316)
        val body: @Composable () -> Unit = {
            if (sheetState.isVisible || sheetState.targetValue != androidx.compose.material3.SheetValue.Hidden) {
                // The set-up can't be closed from the sheet: it closes itself once the appliance answers.
                // The sheet's own handle heads its column; its content is one item of a list.
                ModalBottomSheet(onDismissRequest = {}, sheetState = sheetState, dragHandle = null) {
                    DeviceOverviewComposables.sheetHandle.invoke(this, currentComposer, 0)
                    LazyColumn { item { content.invoke(this, currentComposer, 0) } }
                }
            }
        }
        composableLambdaInstance(-1045128315, true, body).invoke(scope, 0)
        scope.endRestartGroup()?.updateScope { c, _ -> ModalSheetScaffold(sheetState, content, c, changed or 1) }
    }

    /** Shows the sheet while the appliance's set-up is in progress ([setupInProgress]) and hides it otherwise. */
    @JvmStatic
    fun SheetStateEffect(sheetState: SheetState, setupInProgress: Boolean, composer: Composer, changed: Int) {
        val scope = composer.startRestartGroup(-1045128314)
        val body: @Composable () -> Unit = {
            LaunchedEffect(setupInProgress) { sheetState.updateVisibility(setupInProgress) }
        }
        composableLambdaInstance(-1045128313, true, body).invoke(scope, 0)
        @Suppress("UNCHECKED_CAST")
        scope.endRestartGroup()?.updateScope(LabelLambda(sheetState, setupInProgress, changed) as (Composer, Int) -> Unit)
    }
}
