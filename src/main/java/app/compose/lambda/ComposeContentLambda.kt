/*
 * Dispatches on arity to one fixed call. The call's receiver and arg0 are cast to the types it
 * expects, and the first invoke parameter is cast to t1.m_2 and passed on. In every branch the
 * second parameter is cast to Int, but only branch 4 reads it. All other branches set the low bit
 * of changed around a call to t1.q_2.R before passing it on.
 */
package app.compose.lambda

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.tooling.ComposeViewAdapter
import java.util.Arrays
import r1.n3_2

/**
 * Composable content lambda. [arity] selects the composable that is called with the captured
 * [receiver] and [arg0] and with the updated [changed] flags.
 */
class ComposeContentLambda(
    private val receiver: Any?,
    private val changed: Int,
    private val arity: Int,
    private val arg0: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes changed first and an f1.h_2 receiver, and always selects arity 4, so the receiver
     * matches the cast that branch performs.
     */
    constructor(
        changed: Int,
        receiver: f1.h_2,
        arg0: Any?,
    ) : this(receiver, changed, 4, arg0)

    /**
     * Each cast is checked, so a receiver, arg0 or second argument of the wrong type for the
     * chosen arity fails with an exception before the call is reached.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (arity) {
            0 -> {
                val composer = composerArg as t1.m_2
                changedArg as Int

                // or 1 only sets the low bit: changed = 6 reaches R as 7, while an odd value such
                // as 7 stays 7.
                c0.d_2.e(
                    receiver as f2.o_2,
                    arg0 as (Any?) -> Unit,
                    composer,
                    t1.q_2.R(changed or 1),
                )
            }
            1 -> {
                val composer = composerArg as t1.m_2
                changedArg as Int

                (receiver as b1.j_2).a(
                    arg0 as b1.c_2,
                    composer,
                    t1.q_2.R(changed or 1),
                )
            }
            // Here the low bit is set on what t1.q_2.R returns rather than on changed, so changed
            // = 6 goes into R as 6.
            2 -> {
                val composer = composerArg as t1.m_2
                changedArg as Int

                (receiver as c2.b_2).h(
                    arg0,
                    composer,
                    t1.q_2.R(changed) or 1,
                )
            }
            3 -> {
                val composer = composerArg as t1.m_2
                changedArg as Int

                AndroidCompositionLocals_androidKt.a(
                    receiver as AndroidComposeView,
                    arg0 as c2.b_2,
                    composer,
                    t1.q_2.R(changed or 1),
                )
            }
            4 -> {
                val composer = composerArg as t1.m_2

                // The content call is replaced by L() only when the two low bits of the incoming
                // Int are exactly 0b10 and x() on composer, cast to t1.p_2, returns true. So 2 and
                // 6 can skip, while 0, 1, 3 and 7 always reach f1.h_2.a. Because &&
                // short-circuits, the t1.p_2 cast runs only after the bit test passes. Unlike the
                // other branches, this one passes changed unaltered, with 0 as the last argument.
                when {
                    ((changedArg as Int) and 0b11) == 0b10 && (composer as t1.p_2).x() -> composer.L() // skipping
                    else -> (receiver as f1.h_2).a(
                        changed,
                        arg0,
                        composer,
                        0,
                    )
                }
            }
            5 -> {
                val composer = composerArg as t1.m_2
                changedArg as Int

                j1.p0_2.b(
                    receiver as o1.n0_2,
                    arg0 as c2.b_2,
                    composer,
                    t1.q_2.R(changed or 1),
                )
            }
            6 -> {
                val composer = composerArg as t1.m_2
                changedArg as Int

                zo.a_2.g(
                    receiver as d2.u_2,
                    arg0 as Collection<Any?>,
                    composer,
                    t1.q_2.R(changed or 1),
                )
            }
            7 -> {
                val composer = composerArg as t1.m_2
                changedArg as Int

                p1.a_2.i(
                    receiver as androidx.compose.runtime.saveable.e_2,
                    arg0 as c2.b_2,
                    composer,
                    t1.q_2.R(changed or 1),
                )
            }
            8 -> {
                val composer = composerArg as t1.m_2
                changedArg as Int

                n3_2.a(
                    receiver as m3.j0,
                    arg0 as c2.b_2,
                    composer,
                    t1.q_2.R(changed or 1),
                )
            }
            9 -> {
                val composer = composerArg as t1.m_2
                changedArg as Int

                // Arrays.copyOf gives t1.q_2.b a new array of the same length, so its slots cannot
                // replace those of the stored receiver, though the elements are shared.
                val values = receiver as Array<t1.h1_2>
                t1.q_2.b(
                    Arrays.copyOf(values, values.size),
                    arg0 as c2.b_2,
                    composer,
                    t1.q_2.R(changed or 1),
                )
            }
            10 -> {
                val composer = composerArg as t1.m_2
                changedArg as Int

                t1.q_2.a(
                    receiver as t1.h1_2,
                    arg0 as (t1.m_2, Int) -> Unit,
                    composer,
                    t1.q_2.R(changed or 1),
                )
            }
            11 -> {
                val composer = composerArg as t1.m_2
                changedArg as Int

                ComposeViewAdapter.a(
                    receiver as ComposeViewAdapter,
                    arg0 as c2.b_2,
                    composer,
                    t1.q_2.R(changed or 1),
                )
            }
            12 -> {
                val composer = composerArg as t1.m_2
                changedArg as Int

                p2.a_2.e(
                    receiver as wa.j_2,
                    arg0 as c2.b_2,
                    composer,
                    t1.q_2.R(changed or 1),
                )
            }
            else -> {
                // Every arity outside 0 to 12 lands here and is cast to z0.u1_2.
                val composer = composerArg as t1.m_2
                changedArg as Int

                (receiver as z0.u1_2).a(
                    arg0,
                    composer,
                    t1.q_2.R(changed or 1),
                )
            }
        }
        // Results of the called functions are dropped; every arity, the L() path included, yields
        // Unit.
        return Unit
    }
}
