/*
 * Draw callback that takes a Composer and a number; index chooses whether it draws the content or
 * the indicator for the shared state.
 */
package app.lazylist

import app.compose.DrawContent
import app.draw.DrawContents
import app.indicator.Indicator
import app.runtime.ComposeRuntime
import app.runtime.Composer

class DrawFunction(
    val state: DrawContent,
    val title: Int,
    val index: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val it = p1 as Composer
        val i = (p2 as Number).toInt()
        when (index) {
            0 -> {
                // title or 1 turns the lowest bit on before the runtime updates the flags, so 6
                // becomes 7.
                DrawContents.drawContent(state, it, ComposeRuntime.updateChangedFlags(title or 1))
                return Unit
            }
            else -> {
                Indicator.draw(state, it, ComposeRuntime.updateChangedFlags(title or 1))
                return Unit
            }
        }
    }
}
