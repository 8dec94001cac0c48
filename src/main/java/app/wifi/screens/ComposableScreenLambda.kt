/*
 * Draws one composable body chosen by kind. Kinds 0 to 4 each show one onboarding or Wi-Fi screen
 * with navigation callbacks, and any other kind draws an icon button that flips a visibility flag.
 * Each callback is a NavActionLambda or ResultCallbackLambda bound to the NavController in target.
 * It is stored in the composition's slot table, so recompositions reuse the same instance until
 * the controller changes. Callers must pass the Composer as the third argument, and the toggle
 * case also needs a Color first and an Int change mask fourth.
 */
package app.wifi.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.content.EyeIconLambda
import app.ui.content.ToggleVisibilityAction
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.scan.qr.DeviceOnboardedScreen
import app.scan.qr.HelpStepsWithConfig
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigKey
import app.wifi.error.ConnectionErrorScreen
import app.wifi.setup.WifiSetupScreen

/**
 * Composable content selected by [kind]. Cases 0..4 are navigation destinations and expect a
 * [NavController] in [target]; the remaining case draws the visibility toggle button.
 */
@OptIn(InternalComposeApi::class)
class ComposableScreenLambda(val target: Any, val kind: Int) : (Any?, Any?, Any?, Any?) -> Unit {
    /**
     * Every screen branch passes 0 as the last argument of the screen it calls, and p2 is read
     * only by case 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Cases 0 to 4 read the Composer from p3 and cast target to NavController. The else case
        // instead casts target to MutableState and reads p1 and p4 as well.
        when (kind) {
            // Remembers a ResultCallbackLambda of kind 0, which finishes with
            // RESULT_DEVICE_ONBOARDED_SUCCESS and the screen's String argument. The value is
            // rebuilt when composer.changed reports a different NavController, or when the slot
            // still holds Composer.Empty on first composition.
            0 -> {
                val composer = p3 as Composer
                composer.startReplaceableGroup(563771628)
                val navigator = target as NavController
                val changed = composer.changed(navigator)
                var onResult = composer.rememberedValue()
                if (changed || onResult === Composer.Empty) {
                    onResult = ResultCallbackLambda(navigator, 0)
                    composer.updateRememberedValue(onResult)
                }
                composer.endReplaceableGroup()
                DeviceOnboardedScreen(null, onResult as (Any?) -> Unit, composer, 0)
            }
            // Reads route arguments from the back-stack entry in p2. The back callback is a bound
            // reference to navigateUp, rebuilt only when the controller changes.
            1 -> {
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                composer.startReplaceableGroup(-1339123718)
                val navigator = target as NavController
                val changed = composer.changed(navigator)
                var onBack = composer.rememberedValue()
                if (changed || onBack === Composer.Empty) {
                    val navigateUp: () -> Unit = navigator::navigateUp
                    onBack = navigateUp
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceableGroup()
                // A missing arguments bundle or missing key yields UNKNOWN, while a stored name
                // that is not a HelpStepConfigKey constant makes valueOf throw
                // IllegalArgumentException.
                val configKey = entry.arguments?.let {
                    HelpStepConfigKey.valueOf(it.getString("helpStepsConfig", "UNKNOWN"))
                } ?: HelpStepConfigKey.UNKNOWN
                // A stored "3" gives 3, while an absent key or text such as "x" gives null.
                val deviceIcon = entry.arguments?.getString("deviceIcon")?.toIntOrNull()
                HelpStepsWithConfig(onBack as () -> Unit, configKey, deviceIcon, composer, 0)
            }
            // Remembers six callbacks, NavActionLambda kinds 13 to 17 plus ResultCallbackLambda
            // kind 2, each in its own replaceable group and each rebuilt when the controller
            // changes.
            2 -> {
                val composer = p3 as Composer
                composer.startReplaceableGroup(884988993)
                val navigator = target as NavController
                val changed = composer.changed(navigator)
                var cancel = composer.rememberedValue()
                if (changed || cancel === Composer.Empty) {
                    cancel = NavActionLambda(navigator, 13)
                    composer.updateRememberedValue(cancel)
                }
                composer.endReplaceableGroup()
                // These groups must run in this fixed order on every composition, since Compose
                // matches remembered slots by their position and group keys.
                composer.startReplaceableGroup(884992912)
                val changed1 = composer.changed(navigator)
                var manualSelection = composer.rememberedValue()
                if (changed1 || manualSelection === Composer.Empty) {
                    manualSelection = NavActionLambda(navigator, 14)
                    composer.updateRememberedValue(manualSelection)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(885001116)
                val changed2 = composer.changed(navigator)
                var toSetup = composer.rememberedValue()
                if (changed2 || toSetup === Composer.Empty) {
                    toSetup = NavActionLambda(navigator, 15)
                    composer.updateRememberedValue(toSetup)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(885008794)
                val changed3 = composer.changed(navigator)
                var toScheduleCreated = composer.rememberedValue()
                if (changed3 || toScheduleCreated === Composer.Empty) {
                    toScheduleCreated = NavActionLambda(navigator, 16)
                    composer.updateRememberedValue(toScheduleCreated)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(885013973)
                val changed4 = composer.changed(navigator)
                var toActionCell = composer.rememberedValue()
                if (changed4 || toActionCell === Composer.Empty) {
                    toActionCell = NavActionLambda(navigator, 17)
                    composer.updateRememberedValue(toActionCell)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(885016917)
                val changed5 = composer.changed(navigator)
                var finish = composer.rememberedValue()
                if (changed5 || finish === Composer.Empty) {
                    // Kind 2 casts whatever the screen passes to UiKitResultCode, so the screen
                    // must report a result code here, not a String.
                    finish = ResultCallbackLambda(navigator, 2)
                    composer.updateRememberedValue(finish)
                }
                composer.endReplaceableGroup()
                // The positional order matters: cancel, null, manual selection, setup, schedule
                // created, action cell, finish. Swapping two () -> Unit arguments would still
                // compile but wire the wrong navigation.
                WifiSetupScreen(
                    cancel as () -> Unit,
                    null,
                    manualSelection as () -> Unit,
                    toSetup as () -> Unit,
                    toScheduleCreated as () -> Unit,
                    toActionCell as () -> Unit,
                    finish as (Any?) -> Unit,
                    composer,
                    0
                )
            }
            // Kind 18 navigates to the BleScanRoute route with a request built from
            // SelectOnboardingMethodRoute.
            3 -> {
                val composer = p3 as Composer
                composer.startReplaceableGroup(-1853617232)
                val navigator = target as NavController
                val changed = composer.changed(navigator)
                var toHome = composer.rememberedValue()
                if (changed || toHome === Composer.Empty) {
                    toHome = NavActionLambda(navigator, 18)
                    composer.updateRememberedValue(toHome)
                }
                composer.endReplaceableGroup()
                ConnectionErrorScreen(null, toHome as () -> Unit, composer, 0)
            }
            // Kinds 19 to 22 map to QrScanRoute, BleScanRoute, ManualScanRoute and a user-canceled
            // finish, passed to SelectOnboardingMethodScreen in that order.
            4 -> {
                val composer = p3 as Composer
                composer.startReplaceableGroup(846489931)
                val navigator = target as NavController
                val changed = composer.changed(navigator)
                var toUiEvent = composer.rememberedValue()
                if (changed || toUiEvent === Composer.Empty) {
                    toUiEvent = NavActionLambda(navigator, 19)
                    composer.updateRememberedValue(toUiEvent)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(846492850)
                val changed1 = composer.changed(navigator)
                var toHome = composer.rememberedValue()
                if (changed1 || toHome === Composer.Empty) {
                    toHome = NavActionLambda(navigator, 20)
                    composer.updateRememberedValue(toHome)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(846495887)
                val changed2 = composer.changed(navigator)
                var toBack = composer.rememberedValue()
                if (changed2 || toBack === Composer.Empty) {
                    toBack = NavActionLambda(navigator, 21)
                    composer.updateRememberedValue(toBack)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(846498530)
                val changed3 = composer.changed(navigator)
                var cancel = composer.rememberedValue()
                if (changed3 || cancel === Composer.Empty) {
                    cancel = NavActionLambda(navigator, 22)
                    composer.updateRememberedValue(cancel)
                }
                composer.endReplaceableGroup()
                SelectOnboardingMethodScreen(
                    null,
                    toUiEvent as () -> Unit,
                    toHome as () -> Unit,
                    toBack as () -> Unit,
                    cancel as () -> Unit,
                    composer,
                    0
                )
            }
            else -> {
                // Color.value holds the packed color as a ULong, and toLong keeps the same bits so
                // the composer can compare it and EyeIconLambda can receive it.
                val color = (p1 as Color).value.toLong()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                // The low bits masked by 6 describe the color argument: if neither is set, the
                // composer compares the color with its previous value and records 4 for changed or
                // 2 for unchanged.
                val dirty = if (changedFlags and 6 == 0) {
                    changedFlags or (if (composer.changed(color)) 4 else 2)
                } else {
                    changedFlags
                }
                // With p4 = 0x80 and an unchanged color, dirty becomes 0x82, and 0x82 and 0x83
                // equals 130, so a skipping composer keeps the previous output. A changed color
                // gives 0x84, which masks to 0x80, so the button is drawn again.
                if (dirty and 0x83 == 130 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The toggle handler is stored once in this slot and is not keyed on target or
                    // color, so later compositions reuse the first ToggleVisibilityAction.
                    composer.startReplaceableGroup(172560242)
                    var onClick = composer.rememberedValue()
                    val visible = target as MutableState<Boolean>
                    if (onClick === Composer.Empty) {
                        onClick = ToggleVisibilityAction(visible, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()
                    // The button, clipped to the theme's small shape, holds the eye icon.
                    composableLambdaInstance(-1666950502, true) @Composable {
                        val base = Modifier.padding(0.dp)
                        val modifier = base.clip(MaterialTheme.shapes.small)
                        IconButton(onClick as () -> Unit, modifier) { EyeIconLambda(color, visible).invoke(currentComposer, 0) }
                    }.invoke(composer, 0)
                }
            }
        }
    }
}
