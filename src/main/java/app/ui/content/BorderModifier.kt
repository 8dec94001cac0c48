/*
 * Produces the modifier for a composed block. It reads the app colors and a shape from composition
 * locals, then adds a BorderModifierNodeElement of width borderHightlightSize. When highlighted,
 * the receiver is first passed with the inputHighlit color and the shape to another call, and the
 * inputHighlitF border is added to that result. Otherwise the noHighlitF border is added straight
 * to the receiver.
 */
package app.ui.content

import androidx.compose.foundation.BorderModifierNodeElement
import app.ui.theme.AppColors
import app.ui.theme.Dimens
import app.ui.theme.LocalAppColors
import m2.t0_2
import r1.a3
import r1.c3_2

/** Body of a `Modifier.composed` block: when [highlighted], a highlighted background plus
 *  inputHighlitF border, else only the noHighlitF border; both use borderHightlightSize. */
class BorderModifier(val highlighted: Boolean) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        val `$this$composed` = a as f2.o_2
        val `$composer` = b as t1.m_2
        (c as Number).toInt()

        val composerImpl = `$composer` as t1.p_2
        // Each Q call is paired with one p(false). The outer pair wraps the whole if/else, and
        // each branch has its own inner pair with a distinct key, so every branch must keep its
        // own closing p(false).
        composerImpl.Q(803434402)
        val self: f2.o_2
        if (highlighted) {
            composerImpl.Q(-1604750877)
            val localColors = LocalAppColors
            val background = (composerImpl.k(localColors) as AppColors).inputHighlit
            val localShapes = c3_2.a
            val withBackground = androidx.compose.foundation.a_2.b(
                `$this$composed`, background, (composerImpl.k(localShapes) as a3).c
            )
            val width = Dimens.borderHightlightSize
            val borderColor = (composerImpl.k(localColors) as AppColors).inputHighlitF
            val shape = (composerImpl.k(localShapes) as a3).c
            self = withBackground.j(BorderModifierNodeElement(width, t0_2(borderColor), shape))
            composerImpl.p(false)
        } else {
            composerImpl.Q(-1604406374)
            val width = Dimens.borderHightlightSize
            val borderColor = (composerImpl.k(LocalAppColors) as AppColors).noHighlitF
            val shape = (composerImpl.k(c3_2.a) as a3).c
            self = `$this$composed`.j(BorderModifierNodeElement(width, t0_2(borderColor), shape))
            composerImpl.p(false)
        }
        composerImpl.p(false)
        return self
    }
}
