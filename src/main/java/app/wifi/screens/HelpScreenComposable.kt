package app.wifi.screens

import app.ui2.WifiCredentialsContent
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2
import androidx.navigation.NavHostController
import reactive.SambaButton
import t1.p_2
import y0.i

/**
 * Composable body for the skip and help destinations. screenIndex 0 shows SambaButton, and any
 * other value shows the Wi-Fi credentials screen.
 */
class HelpScreenComposable(
    val navController: NavHostController,
    val showSkip: Boolean,
    val showHelp: Boolean,
    val screenIndex: Int
) : (i, o8.m_2, t1.m_2, Int) -> Unit {
    override fun invoke(scope: i, entry: o8.m_2, context: t1.m_2, flags: Int) {
        // Each callback is remembered and only recreated when its captured inputs change.
        when (screenIndex) {
            0 -> {
                val composer = context as p_2
                composer.Q(1237617355)
                // The skip callback depends on showSkip only. The help callbacks depend on
                // showHelp, so each flag invalidates just its own lambdas.
                val changed = composer.h(navController) or composer.g(showSkip)
                var skipCallback = composer.G()
                val empty = t1.l_2.a
                if (changed || skipCallback === empty) {
                    skipCallback = ScreenCallback(navController, showSkip, 2)
                    composer.a0(skipCallback)
                }
                val changed2 = a_2.A(composer, false, 1237625099, navController)
                var navAction8 = composer.G()
                if (changed2 || navAction8 === empty) {
                    navAction8 = NavActionLambda(navController, 8)
                    composer.a0(navAction8)
                }
                // Also keyed on showHelp, because variant 3 captures that flag. Leaving it out
                // would keep a stale callback after the flag flips.
                val changed3 = a_2.A(composer, false, 1237628411, navController) or composer.g(showHelp)
                var helpCallback3 = composer.G()
                if (changed3 || helpCallback3 === empty) {
                    helpCallback3 = ScreenCallback(navController, showHelp, 3)
                    composer.a0(helpCallback3)
                }
                // Variant 4 captures showHelp in the same way as variant 3 and needs the same
                // invalidation.
                val changed4 = a_2.A(composer, false, 1237642875, navController) or composer.g(showHelp)
                var helpCallback4 = composer.G()
                if (changed4 || helpCallback4 === empty) {
                    helpCallback4 = ScreenCallback(navController, showHelp, 4)
                    composer.a0(helpCallback4)
                }
                // Balances the Q call for this branch before the screen is emitted.
                composer.p(false)
                SambaButton.Screen(
                    0,
                    skipCallback as () -> Unit,
                    navAction8 as () -> Unit,
                    helpCallback3 as () -> Unit,
                    helpCallback4 as () -> Unit,
                    null,
                    composer
                )
            }
            else -> {
                val composer = context as p_2
                composer.Q(225925183)
                val changed = composer.h(navController) or composer.g(showSkip)
                var skipCallback = composer.G()
                val empty = t1.l_2.a
                if (changed || skipCallback === empty) {
                    skipCallback = ScreenCallback(navController, showSkip, 7)
                    composer.a0(skipCallback)
                }
                // Variant 8 captures showHelp, so that flag is part of its invalidation key.
                val changed2 = a_2.A(composer, false, 225933455, navController) or composer.g(showHelp)
                var helpCallback = composer.G()
                if (changed2 || helpCallback === empty) {
                    helpCallback = ScreenCallback(navController, showHelp, 8)
                    composer.a0(helpCallback)
                }
                val changed3 = a_2.A(composer, false, 225948356, navController)
                var navAction26 = composer.G()
                if (changed3 || navAction26 === empty) {
                    navAction26 = NavActionLambda(navController, 26)
                    composer.a0(navAction26)
                }
                val changed4 = a_2.A(composer, false, 225953986, navController)
                var navAction27 = composer.G()
                if (changed4 || navAction27 === empty) {
                    navAction27 = NavActionLambda(navController, 27)
                    composer.a0(navAction27)
                }
                val changed5 = a_2.A(composer, false, 225960095, navController)
                var navAction28 = composer.G()
                if (changed5 || navAction28 === empty) {
                    navAction28 = NavActionLambda(navController, 28)
                    composer.a0(navAction28)
                }
                composer.p(false)
                // The positional order here must match the Screen parameters, since all five
                // lambdas share the same () -> Unit type and a mix-up would not be caught.
                WifiCredentialsContent.Screen(
                    0,
                    null,
                    skipCallback as () -> Unit,
                    helpCallback as () -> Unit,
                    navAction26 as () -> Unit,
                    navAction27 as () -> Unit,
                    navAction28 as () -> Unit,
                    composer
                )
            }
        }
    }
}
