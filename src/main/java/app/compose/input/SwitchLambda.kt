/*
 * Groups many unrelated one-argument callbacks behind one class: invoke switches on the stored
 * index, casts the captured object and the argument to the types that branch expects, and runs
 * that branch alone. A captured object or argument of the wrong type fails with
 * ClassCastException. Most branches return Unit, and the rest return a computed value. The
 * secondary constructor is the only way shown to get index 25, which reaches the fallback branch.
 */
package app.compose.input

import android.content.Context
import android.os.Bundle
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.navigation.fragment.FragmentNavigator
import com.google.common.collect.ImmutableList
import com.taltevio.jde.samba.ui.screens.joinhousehold.scanqrcode.ScanQrCodeActivity
import d3.g0_2
import e3.e1_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellationException
import m2.l0_2
import m2.o0_2
import m2.s0_2
import o5.h0_2
import o8.u0_2
import r1.g2_2
import r3.k0_2
import t1.j1_2
import t1.p1_2
import t1.q2_2

/** One-argument lambda body shared by several call sites; [caseIndex] selects which body runs. */
class SwitchLambda(
    val captured: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The label is discarded, and index 25 matches no explicit branch, so invoke runs the else
     * branch on the target.
     */
    constructor(target: z3.q_2, label: String) : this(target, 25)

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                (captured as OnboardingManager).update(p1 as s3.i)
                return Unit
            }
            1 -> {
                // Fields that go through setters are copied as they are. Fields compared inline
                // are written only when they differ, so unchanged values leave scope.c as it was.
                // For example, if only rotationZ changes, c gains 0x400 and nothing else.
                val scope = p1 as o0_2
                val layer = captured as s0_2
                scope.f(layer.H)
                scope.g(layer.L)
                scope.a(layer.M)
                // Each changed property sets its own bit in the dirty flags.
                val translationX = layer.Q
                if (scope.g != translationX) {
                    scope.c = scope.c or 8
                    scope.g = translationX
                }
                val translationY = layer.U
                if (scope.i != translationY) {
                    scope.c = scope.c or 0x10
                    scope.i = translationY
                }
                scope.h(layer.X)
                val rotationX = layer.Y
                if (scope.s != rotationX) {
                    scope.c = scope.c or 0x100
                    scope.s = rotationX
                }
                val rotationY = layer.Z
                if (scope.A != rotationY) {
                    scope.c = scope.c or 0x200
                    scope.A = rotationY
                }
                val rotationZ = layer.k0
                if (scope.B != rotationZ) {
                    scope.c = scope.c or 0x400
                    scope.B = rotationZ
                }
                val cameraDistance = layer.q0
                if (scope.C != cameraDistance) {
                    scope.c = scope.c or 0x800
                    scope.C = cameraDistance
                }
                scope.k(layer.r0)
                scope.i(layer.s0)
                scope.c(layer.t0)
                scope.d(layer.u0)
                scope.b(layer.v0)
                scope.j(layer.w0)
                val compositingStrategy = layer.x0
                // The check uses l0_2.p rather than !=, and bit 0x8000 is set only when that check
                // returns false.
                if (!l0_2.p(scope.Q, compositingStrategy)) {
                    scope.c = scope.c or 0x8000
                    scope.Q = compositingStrategy
                }
                return Unit
            }
            2 -> {
                // A non-null throwable is wrapped by o5.i and stored in g, and a null one leaves g
                // untouched. In both cases the path entry is then removed from the shared map j
                // under the shared lock k.
                val it: Throwable? = p1 as Throwable?
                if (it != null) {
                    (captured as h0_2).g.value = o5.i(it)
                }

                val lock = h0_2.k
                val store = captured as h0_2
                synchronized(lock) {
                    h0_2.j.remove(store.c().absolutePath)
                }

                return Unit
            }
            3 -> {
                val drawScope = p1 as o2.d_2
                val layer = captured as p2.c_2
                val clipPath = layer.l
                // Clipping needs all three: n true, v true and a clip path. If any is missing, the
                // block draws without a clip.
                if (layer.n && layer.v && clipPath != null) {
                    val block = layer.d
                    val drawContext = drawScope.T()
                    // The size saved here and the l().h() call are paired with l().p() and D in
                    // the finally block, so both are undone even if the block throws.
                    val previousSize = drawContext.p()
                    drawContext.l().h()
                    try {
                        ((drawContext.d as md.m_2).d as lp.f_2).l().s(clipPath, 1)
                        (block as (o2.d_2) -> Unit).invoke(drawScope)
                    } finally {
                        drawContext.l().p()
                        drawContext.D(previousSize)
                    }
                } else {
                    (layer.d as (o2.d_2) -> Unit).invoke(drawScope)
                }
                return Unit
            }
            4 -> {
                // Writes into the single shared provider g and returns it, so each call overwrites
                // the camera and context left by the previous call.
                val cameraX = p1 as c0.u_2
                val provider = q0.d_2.g
                provider.d = cameraX
                val context = a.b_2.C(captured as ScanQrCodeActivity)
                provider.e = context
                return provider
            }
            5 -> {
                return (captured as c0.u_2).j
            }
            6 -> {
                val bundle: Bundle = p1 as Bundle

                // Builds the state from the captured context, hands it the bundle through w, and
                // returns that state.
                val state = p2.a_2.h(captured as Context)
                state.w(bundle)
                return state
            }
            7 -> {
                pt.b_2.a

                (captured as qt.g_2).p = true
                return Unit
            }
            8 -> {
                val scope = p1 as o0_2

                // When step is zero, g gets 1.0 instead of a division. For example, weight 3 and
                // step 2 give 1.5, while step 0 gives 1.0.
                val floatWeight = ((captured as z0.c_2).d() as Number).toFloat()
                val weight = g2_2.d(scope, floatWeight)
                val step =
                    g2_2.e(scope, floatWeight)
                scope.g(if (step != 0.0f) weight / step else 1.0f)

                scope.k(g2_2.c)

                return Unit
            }
            9 -> {
                (p1 as Number).toFloat()
                return (captured as d4.b_2).R(56)
            }
            10 -> {
                val startNode: r2.c0_2 = p1 as r2.c0_2
                val delegateNode: r2.c_2 = captured as r2.c_2
                // g sees the start node before the optional callback i does, and a null callback
                // is skipped.
                delegateNode.g(startNode)
                val callback = delegateNode.i
                if (callback != null) {
                    (callback as (r2.c0_2) -> Unit).invoke(startNode)
                }

                return Unit
            }
            11 -> {
                val request = p1 as k0_2
                val fontWeight = request.b
                val fontSynthesis = request.d
                val cacheKey = request.e
                val fontStyle = request.c
                // The copy keeps weight, style, synthesis and key but sets the first field to
                // null. The copy is resolved through the captured object, and its value is
                // returned.
                val copyRequest = k0_2(null, fontWeight, fontStyle, fontSynthesis, cacheKey)
                return (captured as r3.q_2).a(copyRequest).value
            }
            12 -> {
                val entry = p1 as o8.m_2
                val navigator = captured as FragmentNavigator
                return androidx.core.view.p_2(2, navigator, entry)
            }
            13 -> {
                // Always returns null, but get still throws IndexOutOfBoundsException for an index
                // outside the list.
                val index = (p1 as Number).toInt()
                (captured as ImmutableList<*>).get(index)

                return null
            }
            14 -> {
                // Unregisters the captured frame callback from the holder at t1.c0_2.d.
                t1.c0_2.d.removeFrameCallback(captured as e1_2)
                return Unit
            }
            15 -> {
                val cause: Throwable? = p1 as Throwable?

                val cancellation = CancellationException("Recomposer effect job completed", cause)
                val recomposer = captured as p1_2
                synchronized(recomposer.b) {
                    val effectJob = recomposer.c
                    if (effectJob != null) {
                        recomposer.r.value = j1_2.ShuttingDown
                        p1_2.v

                        effectJob.cancel(cancellation)
                        recomposer.o = null

                        // If the job has already completed, invokeOnCompletion runs the handler at
                        // once, so the follow-up step with the cause is not lost.
                        effectJob.invokeOnCompletion(u0_2(13, recomposer, cause))
                    } else {
                        recomposer.d = cancellation
                        recomposer.r.value = j1_2.ShutDown
                    }
                }

                return Unit
            }
            16 -> {
                (captured as t1.u_2).w(p1)

                return Unit
            }
            17 -> {
                // Uses identity, so only the captured object itself prints as "(this)". An equal
                // but different object uses toString, and null yields "null".
                return if (p1 === (captured as w0.w_2)) {
                    "(this)"
                } else {
                    p1.toString()
                }
            }
            18 -> {
                val cause: Throwable? = p1 as Throwable?
                val frameNode = captured as x2.b0_2
                // A pending continuation is cancelled with the cause, and e is then cleared in
                // every case, so a repeated call finds nothing to cancel.
                val pendingFrameContinuation = frameNode.e
                if (pendingFrameContinuation != null) {
                    pendingFrameContinuation.cancel(cause)
                }

                frameNode.e = null
                return Unit
            }
            19 -> {
                // A missing entry for the argument gives a birth time of 0. Otherwise the stored
                // value's a field is wrapped in a new d4.j_2.
                val birthTimeTag = (captured as y0.m_2).d.e(p1) as q2_2<*>?
                val birthTime: Long = if (birthTimeTag != null) {
                    (birthTimeTag.value as d4.j_2).a
                } else {
                    0L
                }

                return d4.j_2(birthTime)
            }
            20 -> {
                val color = p1 as z0.p_2
                // Each component is clamped before conversion: b and a to 0..1, c and d to
                // -0.5..0.5. For example, b 1.2 becomes 1.0 and c -0.7 becomes -0.5. The result is
                // converted to the captured n2.c_2.
                return m2.t_2(m2.t_2.a(l0_2.b(
                    color.b.coerceIn(0.0f, 1.0f),
                    color.c.coerceIn(-0.5f, 0.5f),
                    color.d.coerceIn(-0.5f, 0.5f),
                    color.a.coerceIn(0.0f, 1.0f),
                    n2.e_2.t
                ), captured as n2.c_2))
            }
            21 -> {
                val group = p1 as c4.c_2
                // A group not named remember that b accepts gives true at once. Otherwise the
                // result is true only if some child is named remember and accepted by b, and an
                // empty child list gives false.
                val isRemember = group.b == "remember"
                val adapter = captured as ComposeViewAdapter
                if (isRemember || !ComposeViewAdapter.b(adapter, group)) {
                    return (group.g as Iterable<*>).any()
                        { any ->
                            val child = any as c4.c_2
                            child.b == "remember" && ComposeViewAdapter.b(adapter, child)
                        }
                }
                return true
            }
            22 -> {
                // A null f gives a null key. The list mapped to the key is returned, or aq.z_2.c
                // when there is no entry or the entry is null.
                var owner: g0_2? = (p1 as y3.n_2).b.f
                if (owner == null) {
                    owner = null
                }
                val key: g0_2? = owner?.t()
                return (captured as LinkedHashMap<Any?, Any?>).get(key) as List<*>? ?: aq.z_2.c
            }
            23 -> {
                // Compares with equals, so a different but equal a() still counts as the same node
                // and gives false.
                return ((p1 as zp.m_2).d as y3.n_2).a() != (captured as y3.n_2)
            }
            24 -> {
                val element = p1 as f2.m_2
                // Matching uses the exact runtime class name, so a subclass under another name is
                // not collected and returns false.
                if (element.javaClass.name == "androidx.compose.animation.SizeAnimationModifierElement") {
                    (captured as z3.e_2).b.add(element)
                    return true
                }
                return false
            }
            else -> {
                (captured as z3.q_2).b()

                return Unit
            }
        }
    }
}
