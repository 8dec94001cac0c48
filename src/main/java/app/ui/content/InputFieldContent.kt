/*
 * Lays out the decoration of an input field. It builds a row whose first child is a box that holds
 * the placeholder and the inner text field. When prefix is set, the prefix content follows, called
 * with spacing and enabled. Paddings on the row and the box depend on whether a prefix is present.
 * The row and box nodes are emitted by hand with the same sequence of calls, and each is followed
 * later by its own p(true), box first and row last.
 */
package app.ui.content

import androidx.compose.runtime.MutableState
import app.outline.ComposeOutlines
import app.ui.components.PlaceholderText
import app.ui.theme.Dimens
import e1.u0_2

/** Decoration content of an input field: a row with the placeholder and the inner text field
 *  (`it`), followed by the optional [prefix] content. */
class InputFieldContent(
    val prefix: ((m2.t_2, Boolean, t1.m_2, Int) -> Unit)?,
    val placeholder: String,
    val textState: MutableState<String>,
    val spacing: Long,
    val enabled: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val it = p1 as (t1.m_2, Int) -> Unit
        val `$composer` = p2 as t1.m_2
        var `$dirty` = (p3 as Number).toInt()
        val composerImpl = `$composer` as t1.p_2
        // Bits 0x6 carry the change state of `it`. When the caller left them at zero, 0x4 is set
        // if composerImpl.h(it) is true, and 0x2 otherwise.
        if ((`$dirty` and 0x6) == 0) {
            `$dirty` = `$dirty` or if (composerImpl.h(it)) 0x4 else 0x2
        }
        // Example: a $dirty of 0x12 or 0x16 masks to 0x12, so if x() also holds, the L() path runs
        // instead of composing. A $dirty of 0x14 masks to 0x10 and always composes.
        if ((`$dirty` and 0x13) == 0x12 && composerImpl.x()) {
            composerImpl.L()
        } else {
            val modifier = f2.l_2.a
            val rowModifier = androidx.compose.foundation.layout.b_2.e(
                androidx.compose.foundation.layout.c_2.a,
                if (prefix != null) Dimens.paddingXs else Dimens.paddingM
            )
            val measurePolicy = u0_2.a(e1.k_2.f, f2.b_2.s, `$composer`, 0x6)

            // Row node
            val rowKeyHash = composerImpl.P
            val rowLocalMap = composerImpl.m()
            val rowModifierInstance = f2.a_2.d(rowModifier, `$composer`)
            val defaultConstructor = d3.i.b
            composerImpl.U()
            // Both nodes use the same defaultConstructor. Whether l or d0 runs depends on
            // composerImpl.O, and the setters afterwards are applied in the same order for row and
            // box.
            if (composerImpl.O)
                composerImpl.l(defaultConstructor)
            else
                composerImpl.d0()
            val setMeasurePolicy = d3.i.e
            t1.q_2.N(measurePolicy, setMeasurePolicy, `$composer`)
            val setLocalMap = d3.i.d
            t1.q_2.N(rowLocalMap, setLocalMap, `$composer`)
            val setKeyHash = d3.i.f
            // The key hash is written only when O holds or G() differs from the hash read before
            // the node was started.
            if (composerImpl.O || composerImpl.G() != rowKeyHash) {
                ComposeOutlines.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier = d3.i.c
            t1.q_2.N(rowModifierInstance, setModifier, `$composer`)

            // Box node holding placeholder and inner text field
            val boxModifier = androidx.compose.foundation.layout.b_2.i(
                androidx.compose.foundation.layout.b_2.i(
                    modifier,
                    if (prefix != null) Dimens.paddingM else Dimens.paddingXxs, 0.0f, Dimens.paddingL, 0.0f, 10
                ),
                0.0f, if (prefix != null) Dimens.paddingS else Dimens.paddingXxs, 0.0f, 0.0f, 13
            )
            val boxMeasurePolicy = e1.p_2.e(f2.b_2.c, false)
            val boxKeyHash = composerImpl.P
            val boxLocalMap = composerImpl.m()
            val boxModifierInstance = f2.a_2.d(boxModifier, `$composer`)
            composerImpl.U()
            if (composerImpl.O)
                composerImpl.l(defaultConstructor)
            else
                composerImpl.d0()
            t1.q_2.N(boxMeasurePolicy, setMeasurePolicy, `$composer`)
            t1.q_2.N(boxLocalMap, setLocalMap, `$composer`)
            if (composerImpl.O || composerImpl.G() != boxKeyHash) {
                ComposeOutlines.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            t1.q_2.N(boxModifierInstance, setModifier, `$composer`)

            // textState.value is read during composition, so a change to the state reaches the
            // placeholder on the next recomposition.
            PlaceholderText(textState.value, placeholder, `$composer`, 0)
            // Only the bits of $dirty under mask 0xe are forwarded as the inner field's own flags.
            it.invoke(`$composer`, `$dirty` and 0xe)

            // This p(true) follows the box; the final p(true) follows the row, so the prefix
            // content sits in the row after the box.
            composerImpl.p(true)
            // The Q and p(false) pair wraps the prefix branch with a fixed key, whether or not
            // prefix is null.
            composerImpl.Q(-245392774)
            if (prefix != null) {
                prefix.invoke(m2.t_2(this.spacing), enabled, `$composer`, 0)
            }
            composerImpl.p(false)
            composerImpl.p(true)
        }
        return Unit
    }
}
