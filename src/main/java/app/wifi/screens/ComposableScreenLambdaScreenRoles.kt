package app.wifi.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.scan.qr.DeviceOnboardedScreen
import app.scan.qr.HelpStepsWithConfig
import app.scan.qr.withShapeClip
import app.ui.content.EyeIconLambda
import app.ui.content.ToggleVisibilityAction
import app.wifi.error.ConnectionErrorScreen
import app.wifi.setup.WifiSetupScreen
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigKey

/**
 * The roles of ComposableScreenLambda set aside outside the build: kind 1 (the help steps
 * destination, HelpStepsWithConfig) and the password field's visibility toggle (EyeIconLambda, the
 * Compose internals under short names). They rejoin ComposableScreenLambda.kt with their screens.
 * Composable content selected by [kind]. Cases 0..4 are navigation destinations and expect a
 * [NavController] in [target]; the remaining case draws the visibility toggle button.
 */
@OptIn(InternalComposeApi::class)
class ComposableScreenLambda(val target: Any, val kind: Int) : (Any?, Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Cases 0 to 4 read the Composer from p3 and cast target to NavController. The else case
        // instead casts target to t1.y0_2 and reads p1 and p4 as well.
        when (kind) {
            1 -> {
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                composer.startReplaceableGroup(-1339123718)
                val navigator = target as NavController
                val changed = composer.changed(navigator)
                var onBack = composer.rememberedValue()
                if (changed || onBack === Composer.Empty) {
                    // The bound reference captures this navigator, which is why it must be rebuilt
                    // whenever the navigator changes.
                    val navigateUp: () -> Unit = navigator::navigateUp
                    onBack = navigateUp
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceableGroup()
                // A missing argument bundle gives UNKNOWN. A missing key also gives UNKNOWN
                // through the getString default. A value that names no enum constant makes valueOf
                // throw IllegalArgumentException.
                val configKey = entry.arguments?.let {
                    HelpStepConfigKey.valueOf(it.getString("helpStepsConfig", "UNKNOWN"))
                } ?: HelpStepConfigKey.UNKNOWN
                // The icon is passed as a string argument. A missing or non-numeric value becomes
                // null rather than failing.
                val deviceIcon = entry.arguments?.getString("deviceIcon")?.toIntOrNull()
                HelpStepsWithConfig(onBack as () -> Unit, configKey, deviceIcon, composer, 0)
            }
            else -> {
                val color = (p1 as m2.t_2).a
                val composer = p3 as Composer
                // p4 carries the caller's changed bit flags for this call.
                val changedFlags = (p4 as Number).toInt()
                // When the two low bits are 0 the color's state is unknown, so it is compared
                // here. The result is 4 if the color changed and 2 if it did not.
                val dirty = if (changedFlags and 6 == 0) {
                    changedFlags or (if (composer.changed(color)) 4 else 2)
                } else {
                    changedFlags
                }
                // Masking with 0x83 and getting 130 means the color is unchanged and the low bit
                // is clear. In that case, while the composer is skipping, the whole body is
                // skipped.
                if (dirty and 0x83 == 130 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val base = androidx.compose.foundation.layout.b_2.e(Modifier, 0)
                    val modifier = withShapeClip(base, (composer.consume(r1.c3_2.a) as r1.a3).b)
                    composer.startReplaceableGroup(172560242)
                    var onClick = composer.rememberedValue()
                    val visible = target as t1.y0_2
                    // The key here is only the Empty check, not a change of target. The toggle
                    // action created on first composition is kept even if target changes later.
                    if (onClick === Composer.Empty) {
                        onClick = ToggleVisibilityAction(visible, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()
                    r1.r2_2.f(
                        onClick as () -> Unit,
                        modifier,
                        false,
                        null,
                        null,
                        c2.g_2.b(-1666950503, EyeIconLambda(color, visible), composer),
                        composer,
                        196614,
                        28
                    )
                }
            }
        }
    }
}
