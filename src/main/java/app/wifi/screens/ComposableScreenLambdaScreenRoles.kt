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
 * The role of ComposableScreenLambda set aside outside the build: kind 1 (the help steps
 * destination, HelpStepsWithConfig). It rejoins ComposableScreenLambda.kt with its screen; the
 * password field's visibility toggle (the other kinds) is built there.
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
        }
    }
}
