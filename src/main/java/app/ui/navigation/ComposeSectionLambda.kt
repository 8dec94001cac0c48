/*
 * Captures the arguments of one DrinkDetailsLayout.CyleLioContent call and replays them when it is
 * invoked with a Composer. It carries two change masks: changed gets bit 0 forced on before
 * RecomposeFlags.updateChangedFlags, while changedHigh is updated as stored. The int argument
 * passed next to the Composer is read but discarded.
 */
package app.ui.navigation

import arrangement.HorizontalSpacing
import arrangement.ScheduleSizeState
import arrangement.VerticalSpacing
import gesture.FlingHandler
import kotlin.jvm.internal.Lambda
import layout.HorizontalAlign
import layout.UiModifier
import layout.VerticalAlign
import androidx.compose.runtime.Composer
import runtime.RecomposeFlags
import screens.DrinkDetailsLayout

class ComposeSectionLambda(
    @JvmField val modifier: UiModifier,
    @JvmField val scope: NavScope,
    @JvmField val sizeState: ScheduleSizeState,
    @JvmField val reverseOrder: Boolean,
    @JvmField val flingHandler: FlingHandler,
    @JvmField val enabled: Boolean,
    @JvmField val extraCount: Int,
    @JvmField val horizontalAlign: HorizontalAlign,
    @JvmField val verticalSpacing: VerticalSpacing,
    @JvmField val verticalAlign: VerticalAlign,
    @JvmField val horizontalSpacing: HorizontalSpacing,
    @JvmField val content: (Any?) -> Unit,
    @JvmField val changed: Int,
    @JvmField val changedHigh: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    // Calls the content again with the captured arguments
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val flags = RecomposeFlags.updateChangedFlags(changed or 1)
        // Only the low mask gets bit 0 set; the high mask is passed to the update unaltered, so
        // 0x10 stays 0x10 going in.
        val flagsHigh = RecomposeFlags.updateChangedFlags(changedHigh)
        // The arguments keep the captured order, with the composer and both updated masks last.
        DrinkDetailsLayout.CyleLioContent(
            modifier, scope, sizeState, reverseOrder, flingHandler, enabled, extraCount,
            horizontalAlign, verticalSpacing, verticalAlign, horizontalSpacing, content,
            composer, flags, flagsHigh
        )
        return Unit
    }
}
