package app.wifi.screens

import app.ui.util.HelpScanScreen
import app.ui2.PreferenceStore
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2
import androidx.navigation.NavHostController
import settings.AccountSettingsIntents
import t1.p_2
import utils.ContextUtils
import y0.i

/**
 * Composable body for one navigation destination; screenIndex picks which screen it renders, and
 * every value other than 0, 1 or 2 falls through to the account settings screen.
 */
class WifiNavComposable(
    val navController: NavHostController,
    val showBack: Boolean,
    val screenIndex: Int
) : (i, o8.m_2, t1.m_2, Int) -> Unit {
    override fun invoke(
        boxScope: i,
        navBackEntry: o8.m_2,
        composeContext: t1.m_2,
        _integer: Int
    ) {
        // Each callback is remembered and only recreated when its captured inputs change.
        when (screenIndex) {
            0 -> {
                val composer = composeContext as p_2
                // Opens a replaceable group keyed by this constant, which keeps the remembered
                // slots below separate from those of the other branches.
                composer.Q(870152262)
                // Uses a non-short-circuit or, so both inputs are recorded with the composer on
                // every pass even when the first one has already changed.
                val changed = composer.h(navController) or composer.g(showBack)
                var screenCallback = composer.G()
                val empty = t1.l_2.a
                // A fresh callback is built on the first composition, while the slot still holds
                // the empty marker, or when navController or showBack changes. Otherwise the
                // stored instance is reused, so ConnectScreen gets a stable lambda.
                if (changed || screenCallback === empty) {
                    screenCallback = ScreenCallback(navController, showBack, 0)
                    composer.a0(screenCallback)
                }
                // Ends the previous remember step and starts the next keyed slot, which depends on
                // navController alone.
                val changed2 = a_2.A(composer, false, 870160769, navController)
                var navAction2 = composer.G()
                if (changed2 || navAction2 === empty) {
                    navAction2 = NavActionLambda(navController, 2)
                    composer.a0(navAction2)
                }
                val changed3 = a_2.A(composer, false, 870168836, navController)
                var navAction3 = composer.G()
                if (changed3 || navAction3 === empty) {
                    navAction3 = NavActionLambda(navController, 3)
                    composer.a0(navAction3)
                }
                val changed4 = a_2.A(composer, false, 870172234, navController)
                var navAction4 = composer.G()
                if (changed4 || navAction4 === empty) {
                    navAction4 = NavActionLambda(navController, 4)
                    composer.a0(navAction4)
                }
                val changed5 = a_2.A(composer, false, 870177835, navController)
                var navAction5 = composer.G()
                if (changed5 || navAction5 === empty) {
                    navAction5 = NavActionLambda(navController, 5)
                    composer.a0(navAction5)
                }
                // This slot's key is not in ascending order with its neighbours. It must still
                // stay the same between compositions for the slot to line up.
                val changed6 = a_2.A(composer, false, 870188646, navController)
                var navAction6 = composer.G()
                if (changed6 || navAction6 === empty) {
                    navAction6 = NavActionLambda(navController, 6)
                    composer.a0(navAction6)
                }
                val changed7 = a_2.A(composer, false, 870183467, navController)
                var navAction7 = composer.G()
                if (changed7 || navAction7 === empty) {
                    navAction7 = NavActionLambda(navController, 7)
                    composer.a0(navAction7)
                }
                val changed8 = a_2.A(composer, false, 870191568, navController)
                var resultCallback = composer.G()
                if (changed8 || resultCallback === empty) {
                    resultCallback = ResultCallbackLambda(navController, 1)
                    composer.a0(resultCallback)
                }
                // Closes the group opened by Q. Every group must be balanced before the screen
                // call, or the slot table would be corrupted.
                composer.p(false)
                // The order of the arguments must match the ConnectScreen parameters. Each cast
                // depends on the remembered object already being that function type.
                PreferenceStore.ConnectScreen(
                    null,
                    screenCallback as () -> Unit,
                    null,
                    navAction2 as () -> Unit,
                    navAction3 as () -> Unit,
                    navAction4 as () -> Unit,
                    navAction5 as () -> Unit,
                    navAction6 as () -> Unit,
                    navAction7 as () -> Unit,
                    resultCallback as mq.k_2,
                    composer,
                    0
                )
            }
            1 -> {
                val composer = composeContext as p_2
                composer.Q(-668195987)
                val changed = composer.h(navController) or composer.g(showBack)
                var screenCallback = composer.G()
                if (changed || screenCallback === t1.l_2.a) {
                    // Variant 1 of ScreenCallback is used here, while branch 0 uses variant 0. The
                    // variant number selects the behaviour, not the screen index.
                    screenCallback = ScreenCallback(navController, showBack, 1)
                    composer.a0(screenCallback)
                }
                composer.p(false)
                ContextUtils.Screen(screenCallback as () -> Unit, composer, 0)
            }
            2 -> {
                val composer = composeContext as p_2
                composer.Q(908481617)
                val changed = composer.h(navController) or composer.g(showBack)
                var screenCallback = composer.G()
                val empty = t1.l_2.a
                if (changed || screenCallback === empty) {
                    // Variant 5 is used for branch 2. The variants are not tied to screenIndex one
                    // for one.
                    screenCallback = ScreenCallback(navController, showBack, 5)
                    composer.a0(screenCallback)
                }
                val changed2 = a_2.A(composer, false, 908496927, navController)
                var navAction11 = composer.G()
                if (changed2 || navAction11 === empty) {
                    navAction11 = NavActionLambda(navController, 11)
                    composer.a0(navAction11)
                }
                composer.p(false)
                HelpScanScreen.Screen(null, screenCallback as () -> Unit, navAction11 as () -> Unit, composer, 0)
            }
            else -> {
                val composer = composeContext as p_2
                composer.Q(-924712824)
                val changed = composer.h(navController) or composer.g(showBack)
                var screenCallback = composer.G()
                if (changed || screenCallback === t1.l_2.a) {
                    // The fallback branch always uses variant 6, whatever screenIndex it was
                    // given.
                    screenCallback = ScreenCallback(navController, showBack, 6)
                    composer.a0(screenCallback)
                }
                composer.p(false)
                AccountSettingsIntents.Screen(screenCallback as () -> Unit, composer, 0)
            }
        }
    }
}
