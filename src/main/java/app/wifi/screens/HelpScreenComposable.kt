/*
 * Shows one of two screens for a navigation destination, chosen by screenIndex, and gives each
 * screen a set of click callbacks built from the navigation controller and two flags. Each
 * callback is cached in the composition inside its own keyed replace group. A recomposition with
 * the same navController and flags therefore passes the same callback objects to
 * SambaButton.Screen or WifiCredentialsContent.Screen. The groups must open and close in the same
 * order on every pass so that each cached slot is read back from the position it was written to.
 */
package app.wifi.screens

import app.ui2.WifiCredentialsContent
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import reactive.SambaButton
import androidx.compose.runtime.Composer as p_2
import androidx.compose.animation.AnimatedContentScope as i

/**
 * All four constructor values are fixed per instance: screenIndex picks the branch, showSkip feeds
 * only the skip callback, and showHelp feeds only the help callbacks.
 */
class HelpScreenComposable(
    val navController: NavHostController,
    val showSkip: Boolean,
    val showHelp: Boolean,
    val screenIndex: Int
) : (i, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * Only context is read; scope, entry and flags fill the four-argument function shape but play
     * no part in building the callbacks.
     */
    override fun invoke(scope: i, entry: NavBackStackEntry, context: Composer, flags: Int) {
        // Each callback is remembered and only recreated when its captured inputs change.
        when (screenIndex) {
            // For screenIndex 0 the callbacks are skip kind 2 from showSkip, navigation action 8,
            // and help kinds 3 and 4 from showHelp, in the order SambaButton.Screen takes them.
            0 -> {
                val composer = context as p_2
                // The integer is the group key, and each remembered slot sits in its own keyed
                // group so that its position stays stable between recompositions.
                composer.startReplaceGroup(1237617355)
                // The non-short-circuit or makes both changed calls run on every pass. Each call
                // records its argument in a slot, so skipping the second one would shift every
                // slot read after it.
                val changed = composer.changed(navController) or composer.changed(showSkip)
                // On the first composition this returns Composer.Empty, which forces the callback
                // to be built once.
                var skipCallback = composer.rememberedValue()
                val empty = Composer.Empty
                if (changed || skipCallback === empty) {
                    skipCallback = ScreenCallback(navController, showSkip, 2)
                    composer.updateRememberedValue(skipCallback)
                }
                // The previous group is closed and the next one opened before changed is called,
                // so the comparison is stored inside the new group.
                val changed2 = composer.run { endReplaceGroup(); startReplaceGroup(1237625099); changed(navController) }
                var navAction8 = composer.rememberedValue()
                // This action depends only on navController, so a change to showSkip or showHelp
                // keeps the same instance.
                if (changed2 || navAction8 === empty) {
                    navAction8 = NavActionLambda(navController, 8)
                    composer.updateRememberedValue(navAction8)
                }
                val changed3 = composer.run { endReplaceGroup(); startReplaceGroup(1237628411); changed(navController) } or composer.changed(showHelp)
                var helpCallback3 = composer.rememberedValue()
                if (changed3 || helpCallback3 === empty) {
                    helpCallback3 = ScreenCallback(navController, showHelp, 3)
                    composer.updateRememberedValue(helpCallback3)
                }
                // This callback has the same inputs as the one above but kind 4 and its own group
                // key, so the two are cached separately.
                val changed4 = composer.run { endReplaceGroup(); startReplaceGroup(1237642875); changed(navController) } or composer.changed(showHelp)
                var helpCallback4 = composer.rememberedValue()
                if (changed4 || helpCallback4 === empty) {
                    helpCallback4 = ScreenCallback(navController, showHelp, 4)
                    composer.updateRememberedValue(helpCallback4)
                }
                // This closes the last group, so every startReplaceGroup above has exactly one
                // matching end.
                composer.endReplaceGroup()
                // Remembered values come back untyped, so each one is cast to the function type
                // the screen takes.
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
                // Any screenIndex other than 0, for example 1 or 5, lands here with skip kind 7,
                // help kind 8 and navigation actions 26, 27 and 28. Its group keys differ from
                // branch 0, so the two branches never read each other's cached callbacks.
                val composer = context as p_2
                composer.startReplaceGroup(225925183)
                val changed = composer.changed(navController) or composer.changed(showSkip)
                var skipCallback = composer.rememberedValue()
                val empty = Composer.Empty
                if (changed || skipCallback === empty) {
                    skipCallback = ScreenCallback(navController, showSkip, 7)
                    composer.updateRememberedValue(skipCallback)
                }
                // The help callback is rebuilt when either navController or showHelp changes, and
                // the same non-short-circuit or records both values.
                val changed2 = composer.run { endReplaceGroup(); startReplaceGroup(225933455); changed(navController) } or composer.changed(showHelp)
                var helpCallback = composer.rememberedValue()
                if (changed2 || helpCallback === empty) {
                    helpCallback = ScreenCallback(navController, showHelp, 8)
                    composer.updateRememberedValue(helpCallback)
                }
                val changed3 = composer.run { endReplaceGroup(); startReplaceGroup(225948356); changed(navController) }
                var navAction26 = composer.rememberedValue()
                if (changed3 || navAction26 === empty) {
                    navAction26 = NavActionLambda(navController, 26)
                    composer.updateRememberedValue(navAction26)
                }
                val changed4 = composer.run { endReplaceGroup(); startReplaceGroup(225953986); changed(navController) }
                var navAction27 = composer.rememberedValue()
                if (changed4 || navAction27 === empty) {
                    navAction27 = NavActionLambda(navController, 27)
                    composer.updateRememberedValue(navAction27)
                }
                val changed5 = composer.run { endReplaceGroup(); startReplaceGroup(225960095); changed(navController) }
                var navAction28 = composer.rememberedValue()
                if (changed5 || navAction28 === empty) {
                    navAction28 = NavActionLambda(navController, 28)
                    composer.updateRememberedValue(navAction28)
                }
                // This closes the group opened for navAction28 before the screen is composed.
                composer.endReplaceGroup()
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
