/*
 * A three-argument function object whose caseIndex picks one of two Compose bodies, with its
 * constructor values cast when invoked. Case 0 draws an optional icon and an optional text, both
 * in the theme accent colour, and adds item spacing only when both are present. Every other
 * caseIndex builds an outer node padded by contentPadding that holds a loading indicator and a
 * full-size box showing StateScreens.stateContent. Both bodies test bits of the Int in arg3 before
 * deciding whether to draw, and both return Unit.
 */
package app.ui.content

// Out of the build: HelpStepFunction's cases 0 (an icon and text row) and else (a state screen), set aside
// unchanged until their callers and their pieces (the theme colours, StateScreens) join; case 1 (the help
// steps' content) is built in HelpStepFunction.kt.

import app.ui.colors.ColorLocals
import ui.theme.ThemeColors
import app.ui.screens.StateScreens
import app.ui.state.LoadingState
import app.ui.state.ScreenState
import app.ui.theme.AppIconLocals
import app.ui.theme.AppIcons
import app.ui.theme.AppTheme
import callbacks.CapturingFunction
import com.philips.cl.daconnect.uikit.ui.wifi.help_steps.HelpStepConfigurable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import r1.n3_2
import r1.y0_2

/**
 * The role of each value depends on caseIndex. For 0, target is the optional icon, leadingIcon the
 * optional text and onAction is handed to the text call. For any other case, target is a
 * ScreenState, while leadingIcon and onAction are the lambdas passed to stateContent.
 */
class HelpStepFunction(
    val target: Any?,
    val caseIndex: Int,
    val leadingIcon: Any?,
    val onAction: Any?,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (caseIndex) {
        0 -> {
            val leading = arg1 as RowScope
            val leadingStart = arg2 as t1.m_2
            val leadingEnd = (arg3 as Number).toInt()
            // Only bits 0x11 of leadingEnd are compared. For example, 16 & 0x11 = 16 goes on to
            // ask x(), while 17 & 0x11 = 17 draws the content directly.
            if ((leadingEnd and 0x11) == 16 && (leadingStart as t1.p_2).x()) {
                (leadingStart as t1.p_2).L()
            } else {
                val composerImpl = leadingStart as t1.p_2
                // The icon block and the spacing block are each enclosed between a Q call with its
                // own key and a p(false). These pairs must stay matched when editing.
                composerImpl.Q(1195932874)
                val icon = target as q2.b_2?
                if (icon != null) {
                    // The icon gets an empty content description and the accent colour from
                    // localThemeColors.
                    val tint = (composerImpl.k(ColorLocals.localThemeColors) as ThemeColors).accent
                    y0_2.a(target as q2.b_2, "", null, tint, composerImpl, 0, 4)
                }
                composerImpl.p(false)
                composerImpl.Q(1195939295)
                // With text null, only the icon is drawn. With both null, the row stays empty.
                val text = leadingIcon as String?
                // spacing only between an icon and a text
                if (text != null && icon != null) {
                    e1.d_2.a(androidx.compose.foundation.layout.c_2.j(AppTheme.itemSpacing), composerImpl)
                }
                composerImpl.p(false)
                // The text uses the same accent colour as the icon. onAction is cast as nullable,
                // so a null value is passed through.
                if (text != null) {
                    n3_2.b(
                        text,
                        null,
                        (composerImpl.k(ColorLocals.localThemeColors) as ThemeColors).accent,
                        0L,
                        null,
                        onAction as r3.a0_2?,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        0,
                        0,
                        131034,
                    )
                }
            }
            Unit
        }
        else -> {
            // Every caseIndex except 0 reaches this branch.
            val contentPadding = arg1 as PaddingValues
            val leadingStart = arg2 as t1.m_2
            val leadingEnd = (arg3 as Number).toInt()
            // Bits 6 are filled only when leadingEnd has neither set. They become 4 if
            // f(contentPadding) is true, else 2. For example, leadingEnd 16 with f false gives 18,
            // while leadingEnd 6 stays 6.
            val dirty = if ((leadingEnd and 6) == 0) {
                leadingEnd or (if ((leadingStart as t1.p_2).f(contentPadding)) 4 else 2)
            } else {
                leadingEnd
            }
            // Only bits 0x13 are compared with 18. For example, dirty 18 gives 18 and goes on to
            // ask x(), while dirty 20 gives 16 and draws.
            if ((dirty and 0x13) == 18 && (leadingStart as t1.p_2).x()) {
                (leadingStart as t1.p_2).L()
            } else {
                val paddedModifier = androidx.compose.foundation.layout.b_2.d(f2.l_2.a, contentPadding)
                val columnMeasurePolicy = e1.t_2.a(e1.k_2.c, f2.b_2.B, leadingStart, 0)
                val composerImpl = leadingStart as t1.p_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = f2.a_2.d(paddedModifier, leadingStart)
                val nodeFactory = d3.i.b
                composerImpl.U()
                // The outer node is built by the U call, this node step, the measure-policy and
                // local-map setters, a conditional key-hash setter and the modifier setter. The
                // same sequence repeats below for the box and must keep this order.
                if (composerImpl.O) composerImpl.l(nodeFactory) else composerImpl.d0()
                val setMeasurePolicy = d3.i.e
                t1.q_2.N(columnMeasurePolicy, setMeasurePolicy, leadingStart)
                val setLocalMap = d3.i.d
                t1.q_2.N(localMap, setLocalMap, leadingStart)
                val setCompositeKeyHash = d3.i.f
                // The key-hash setter runs only when O is set or G() differs from the P value read
                // before this node began.
                if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
                    rs.a_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = d3.i.c
                t1.q_2.N(materializedModifier, setModifier, leadingStart)
                val state = target as ScreenState
                // The indicator receives true only when state is a LoadingState. It is emitted
                // inside the outer node before the box.
                StateScreens.loadingIndicator(state is LoadingState, leadingStart, 0)
                val fillSize = androidx.compose.foundation.layout.c_2.c
                val boxMeasurePolicy = e1.p_2.e(f2.b_2.g, false)
                val boxKeyHash = composerImpl.P
                val boxLocalMap = composerImpl.m()
                val boxModifier = f2.a_2.d(fillSize, leadingStart)
                // box node filling the remaining space
                composerImpl.U()
                if (composerImpl.O) composerImpl.l(nodeFactory) else composerImpl.d0()
                t1.q_2.N(boxMeasurePolicy, setMeasurePolicy, leadingStart)
                t1.q_2.N(boxLocalMap, setLocalMap, leadingStart)
                if (composerImpl.O || composerImpl.G() != boxKeyHash) {
                    rs.a_2.v(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                }
                t1.q_2.N(boxModifier, setModifier, leadingStart)
                // The lambda casts are unchecked for their generic types, so a function of the
                // wrong shape fails only when stateContent calls it.
                @Suppress("UNCHECKED_CAST")
                StateScreens.stateContent(
                    state,
                    leadingIcon as () -> Any?,
                    onAction as (Any?) -> Any?,
                    leadingStart,
                    0,
                )
                // The two p(true) calls match the two U calls, closing the box first and then the
                // outer node.
                composerImpl.p(true)
                composerImpl.p(true)
            }
            // Both branches, including the ones that call L(), return Unit.
            Unit
        }
    }
}
