/*
 * Stores every argument of one CyleLioScreen call so that the screen can be called again with the
 * same values. When invoked with a Composer and an int, it ignores the int. It sets bit 0 of the
 * stored changed mask, runs that through RecomposeFlags.updateChangedFlags, and forwards defaults
 * unchanged.
 */
package app.ui.navigation

import arrangement.ScheduleSizeState
import arrangement.VerticalSpacing
import gesture.FlingHandler
import kotlin.jvm.internal.Lambda
import layout.HorizontalAlign
import layout.UiModifier
import androidx.compose.runtime.Composer
import runtime.RecomposeFlags
import screens.CustomTabIntentFactory

class ComposeInvokeLambda(
    @JvmField val modifier: UiModifier,
    @JvmField val scope: NavScope,
    @JvmField val sizeState: ScheduleSizeState,
    @JvmField val reverseOrder: Boolean,
    @JvmField val verticalSpacing: VerticalSpacing,
    @JvmField val horizontalAlign: HorizontalAlign,
    @JvmField val flingHandler: FlingHandler,
    @JvmField val enabled: Boolean,
    @JvmField val content: (Any?) -> Unit,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    // Calls the screen again with the captured arguments
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Bit 0 is forced on before the update, so a stored mask of 0x10 goes in as 0x11.
        val flags = RecomposeFlags.updateChangedFlags(changed or 1)
        CustomTabIntentFactory.CyleLioScreen(
            modifier, scope, sizeState, reverseOrder, verticalSpacing, horizontalAlign,
            flingHandler, enabled, content, composer, flags, defaults
        )
        // The function type returns Any?, so Unit is returned explicitly.
        return Unit
    }
}
