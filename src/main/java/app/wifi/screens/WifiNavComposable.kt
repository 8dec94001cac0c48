/*
 * Draws one of four screens chosen by screenIndex and supplies each one with callbacks built from
 * navController and showBack. Index 0 draws BleScanScreen, 1 draws ContextUtils.Screen, 2 draws
 * HelpScanScreen.Screen, and any other value draws AccountSettingsIntents.Screen. Every callback
 * is cached in its own keyed replace group. It is rebuilt only when navController differs from the
 * last composition, or showBack for the ScreenCallback ones. Branch 0 needs the most setup: one
 * ScreenCallback, six NavActionLambda actions and one ResultCallbackLambda, each opened and closed
 * in a fixed order.
 */
package app.wifi.screens

import app.ui.util.HelpScanScreen
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import settings.AccountSettingsIntents
import androidx.compose.runtime.Composer as p_2
import utils.ContextUtils
import androidx.compose.animation.AnimatedContentScope as i

/**
 * showBack goes into every ScreenCallback here, with a different kind per branch: 0, 1, 5 and 6.
 */
class WifiNavComposable(
    val navController: NavHostController,
    val showBack: Boolean,
    val screenIndex: Int
) : (i, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * Only composeContext is read; the other three arguments fill the four-argument function
     * shape.
     */
    override fun invoke(
        boxScope: i,
        navBackEntry: NavBackStackEntry,
        composeContext: Composer,
        _integer: Int
    ) {
        // Each callback is remembered and only recreated when its captured inputs change.
        when (screenIndex) {
            // BleScanScreen receives a ScreenCallback, six navigation actions numbered 2 to 7 and
            // a one-argument result callback, with null in the first and third positions and a
            // trailing 0.
            0 -> {
                val composer = composeContext as p_2
                composer.startReplaceGroup(870152262)
                // The or is not short-circuiting, so both changed calls always run and record
                // their values. This keeps the slot layout the same whether or not navController
                // changed.
                val changed = composer.changed(navController) or composer.changed(showBack)
                var screenCallback = composer.rememberedValue()
                val empty = Composer.Empty
                // On the first pass rememberedValue yields Composer.Empty, so the callback is
                // built even though nothing has changed yet.
                if (changed || screenCallback === empty) {
                    screenCallback = ScreenCallback(navController, showBack, 0)
                    composer.updateRememberedValue(screenCallback)
                }
                // The previous group is ended and the next one started before the comparison, so
                // each changed result lives in the group of the value it guards.
                val changed2 = composer.run { endReplaceGroup(); startReplaceGroup(870160769); changed(navController) }
                var navAction2 = composer.rememberedValue()
                if (changed2 || navAction2 === empty) {
                    navAction2 = NavActionLambda(navController, 2)
                    composer.updateRememberedValue(navAction2)
                }
                // The navigation actions depend only on navController, so toggling showBack
                // rebuilds none of them.
                val changed3 = composer.run { endReplaceGroup(); startReplaceGroup(870168836); changed(navController) }
                var navAction3 = composer.rememberedValue()
                if (changed3 || navAction3 === empty) {
                    navAction3 = NavActionLambda(navController, 3)
                    composer.updateRememberedValue(navAction3)
                }
                val changed4 = composer.run { endReplaceGroup(); startReplaceGroup(870172234); changed(navController) }
                var navAction4 = composer.rememberedValue()
                if (changed4 || navAction4 === empty) {
                    navAction4 = NavActionLambda(navController, 4)
                    composer.updateRememberedValue(navAction4)
                }
                val changed5 = composer.run { endReplaceGroup(); startReplaceGroup(870177835); changed(navController) }
                var navAction5 = composer.rememberedValue()
                if (changed5 || navAction5 === empty) {
                    navAction5 = NavActionLambda(navController, 5)
                    composer.updateRememberedValue(navAction5)
                }
                val changed6 = composer.run { endReplaceGroup(); startReplaceGroup(870188646); changed(navController) }
                var navAction6 = composer.rememberedValue()
                if (changed6 || navAction6 === empty) {
                    navAction6 = NavActionLambda(navController, 6)
                    composer.updateRememberedValue(navAction6)
                }
                // Group keys need not increase in order. A key only has to be the same on every
                // pass for its position, and 870183467 here comes after the larger 870188646.
                val changed7 = composer.run { endReplaceGroup(); startReplaceGroup(870183467); changed(navController) }
                var navAction7 = composer.rememberedValue()
                if (changed7 || navAction7 === empty) {
                    navAction7 = NavActionLambda(navController, 7)
                    composer.updateRememberedValue(navAction7)
                }
                val changed8 = composer.run { endReplaceGroup(); startReplaceGroup(870191568); changed(navController) }
                // ResultCallbackLambda kind 1 is later cast to (Any?) -> Unit, the only callback
                // in this file that takes an argument.
                var resultCallback = composer.rememberedValue()
                if (changed8 || resultCallback === empty) {
                    resultCallback = ResultCallbackLambda(navController, 1)
                    composer.updateRememberedValue(resultCallback)
                }
                // Ends the group of the result callback; each start above has one matching end.
                composer.endReplaceGroup()
                BleScanScreen(
                    null,
                    screenCallback as () -> Unit,
                    null,
                    navAction2 as () -> Unit,
                    navAction3 as () -> Unit,
                    navAction4 as () -> Unit,
                    navAction5 as () -> Unit,
                    navAction6 as () -> Unit,
                    navAction7 as () -> Unit,
                    resultCallback as (Any?) -> Unit,
                    composer,
                    0
                )
            }
            // This is the smallest branch: a single ScreenCallback of kind 1, checked directly
            // against Composer.Empty instead of through a local.
            1 -> {
                val composer = composeContext as p_2
                composer.startReplaceGroup(-668195987)
                val changed = composer.changed(navController) or composer.changed(showBack)
                var screenCallback = composer.rememberedValue()
                if (changed || screenCallback === Composer.Empty) {
                    screenCallback = ScreenCallback(navController, showBack, 1)
                    composer.updateRememberedValue(screenCallback)
                }
                composer.endReplaceGroup()
                // The trailing 0 passed here, as in the other branches, is a fixed argument and
                // not derived from the incoming flags.
                ContextUtils.Screen(screenCallback as () -> Unit, composer, 0)
            }
            // ScreenCallback kind 5 and NavActionLambda 11 are cached in two groups and passed to
            // HelpScanScreen.Screen.
            2 -> {
                val composer = composeContext as p_2
                composer.startReplaceGroup(908481617)
                val changed = composer.changed(navController) or composer.changed(showBack)
                var screenCallback = composer.rememberedValue()
                val empty = Composer.Empty
                if (changed || screenCallback === empty) {
                    screenCallback = ScreenCallback(navController, showBack, 5)
                    composer.updateRememberedValue(screenCallback)
                }
                // Action 11 is guarded only by navController, so it survives a change of showBack.
                val changed2 = composer.run { endReplaceGroup(); startReplaceGroup(908496927); changed(navController) }
                var navAction11 = composer.rememberedValue()
                if (changed2 || navAction11 === empty) {
                    navAction11 = NavActionLambda(navController, 11)
                    composer.updateRememberedValue(navAction11)
                }
                composer.endReplaceGroup()
                HelpScanScreen.Screen(null, screenCallback as () -> Unit, navAction11 as () -> Unit, composer, 0)
            }
            else -> {
                // Any screenIndex above 2 or below 0, for example 3 or -1, lands here and uses
                // ScreenCallback kind 6.
                val composer = composeContext as p_2
                composer.startReplaceGroup(-924712824)
                val changed = composer.changed(navController) or composer.changed(showBack)
                var screenCallback = composer.rememberedValue()
                if (changed || screenCallback === Composer.Empty) {
                    screenCallback = ScreenCallback(navController, showBack, 6)
                    composer.updateRememberedValue(screenCallback)
                }
                composer.endReplaceGroup()
                // As in branch 1, only the one cached callback is passed, followed by a fixed 0.
                AccountSettingsIntents.Screen(screenCallback as () -> Unit, composer, 0)
            }
        }
    }
}
