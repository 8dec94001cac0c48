/*
 * Packs many unrelated zero-argument actions into one class, chosen by arity, with the receiver
 * cast to what each action needs. Arities 2, 4, 8, 10, 12, 16, 25 and 27 return the receiver
 * itself. Arities 3, 5, 9, 11, 13, 17, 26 and 28 invoke another SwitchedLambda held as receiver
 * and cast its result to androidx.lifecycle.o1_2, and 18 does the same through a
 * RenrovexPhaseResultArgsProvider. Arities 0 and 1 return Booleans and 6 returns what
 * androidx.lifecycle.c1_2.k gives. Most of the rest update state reachable from the receiver and
 * return Unit; any arity above 28 or below 0 cancels e on an e3.x0_2.
 */
package app.compose.lambda

import app.compose.lambda.e0_2
import app.compose.lambda.r0_2
import app.base.UrlNavigationViewModelHolder
import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsFragment
import com.taltevio.jde.samba.ui.screens.capsulefiltering.CapsuleFilteringFragment
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.countryselection.CountrySelectionFragment
import com.taltevio.jde.samba.ui.screens.intro.IntroFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.RenrovexPhaseProgressFragment
import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.done.RenrovexFlowDoneFragment
import app.solnotro.RenrovexPhaseResultArgsProvider
import java.util.HashSet
import kotlinx.coroutines.cancel
import app.specials.SpecialsFragment

class SwitchedLambda(
    private val receiver: Any?,
    private val arity: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (arity) {
        // Runs Z for its side effect and reports true whatever Z returns.
        0 -> {
            (receiver as e0_2).Z.invoke()
            true
        }
        1 -> {
            // Finds the first k2.y_2 reachable from node.c through nodes carrying the bit, then
            // returns A on it when B0().a is true and i with 7 and direction otherwise; if none is
            // found the result stays false.
            val node: f2.n_2 = receiver as r0_2
            var current: f2.n_2? = node.c
            // Holds surplus delegates and is created on first need; the next candidate comes from
            // d3.f_2.f(stack), which is also called while stack is null.
            var stack: v1.d_2? = null
            var count: Int
            var found = false
            // 0x400 is the node kind that is searched for, first among the delegates, then among the children
            while (true) {
                val direction = k2.l_2.i
                count = 0
                // Delegates are exhausted first; only when no current node remains does the search
                // turn to the children of node.c, whose walk runs once and ends the outer loop. A
                // start with C false throws.
                if (current == null) {
                    val start = node.c
                    if (!start.C) {
                        throw IllegalStateException("visitChildren called on an unattached node")
                    }
                    val branches = v1.d_2(arrayOfNulls<f2.n_2>(16))
                    val child = start.i_2
                    if (child == null) {
                        d3.f_2.b(branches, start)
                    } else {
                        branches.b(child)
                    }
                    branchLoop@ while (branches.l()) {
                        val branch = branches.n(branches.e - 1) as f2.n_2
                        // A branch whose f lacks the bit goes back to d3.f_2.b unscanned;
                        // otherwise its i_2 chain is scanned and only the first node whose e has
                        // the bit is expanded.
                        if ((branch.f and 0x400) == 0) {
                            d3.f_2.b(branches, branch)
                            continue
                        }
                        var next: f2.n_2? = branch
                        while (next != null) {
                            if ((next.e and 0x400) != 0) {
                                var nested: v1.d_2? = null
                                // Repeats the outer delegate expansion with its own nested stack;
                                // break@branchLoop leaves the whole child walk once a k2.y_2 is
                                // reached.
                                var candidate: f2.n_2? = next
                                candidateLoop@ while (candidate != null) {
                                    if (candidate is k2.y_2) {
                                        found = if (candidate.B0().a) {
                                            k2.f_2.A(candidate)
                                        } else {
                                            k2.f_2.i(candidate, 7, direction)
                                        }
                                        break@branchLoop
                                    }
                                    if ((candidate.e and 0x400) != 0 && candidate is d3.m_2) {
                                        var delegate: f2.n_2? = candidate.L
                                        var delegateCount = 0
                                        while (delegate != null) {
                                            if ((delegate.e and 0x400) != 0) {
                                                if (++delegateCount == 1) {
                                                    candidate = delegate
                                                } else {
                                                    if (nested == null) {
                                                        nested = v1.d_2(arrayOfNulls<f2.n_2>(16))
                                                    }
                                                    if (candidate != null) {
                                                        nested.b(candidate)
                                                        candidate = null
                                                    }
                                                    nested.b(delegate)
                                                }
                                            }
                                            delegate = delegate.i_2
                                        }
                                        if (delegateCount == 1) {
                                            continue@candidateLoop
                                        }
                                    }
                                    candidate = d3.f_2.f(nested)
                                }
                                break
                            }
                            next = next.i_2
                        }
                    }
                    break
                }
                if (current !is k2.y_2) {
                    if ((current.e and 0x400) != 0 && current is d3.m_2) {
                        var delegate: f2.n_2? = current.L
                        while (delegate != null) {
                            if ((delegate.e and 0x400) != 0) {
                                // With matching delegates D1 and D2, D1 first becomes current; on
                                // D2 the count reaches 2, so D1 then D2 are pushed and current is
                                // cleared, and a third D3 is pushed as well.
                                if (++count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = v1.d_2(arrayOfNulls<f2.n_2>(16))
                                    }
                                    if (current != null) {
                                        stack.b(current)
                                        current = null
                                    }
                                    stack.b(delegate)
                                }
                            }
                            delegate = delegate.i_2
                        }
                        // Exactly one delegate means current already is it, so it is re-examined
                        // directly; zero or several fall through to d3.f_2.f(stack).
                        if (count == 1) {
                            continue
                        }
                    }
                    current = d3.f_2.f(stack)
                    continue
                }
                found = if (current.B0().a) {
                    k2.f_2.A(current)
                } else {
                    k2.f_2.i(current, 7, direction)
                }
                break
            }
            found
        }
        2 -> receiver as CapsuleDetailsFragment
        3 -> (receiver as SwitchedLambda).invoke() as androidx.lifecycle.o1_2
        4 -> receiver as RenrovexPhaseProgressFragment
        5 -> (receiver as SwitchedLambda).invoke() as androidx.lifecycle.o1_2
        6 -> androidx.lifecycle.c1_2.k(receiver as androidx.lifecycle.o1_2)
        7 -> {
            // Acts only when state.H differs from the e read through root.p(). Then every value in
            // state.i gets d = true, and unless root.t0.d is true, d3.g0_2.U is called with false
            // and 7.
            val state = (receiver as b3.e1_2).a()
            val root = state.c

            val changeCount = (root.p() as v1.a_2).c.e
            if (state.H != changeCount) {
                for (entry in state.i.entries) {
                    (entry.value as b3.v_2).d = true
                }

                if (!root.t0.d) {
                    d3.g0_2.U(root, false, 7)
                }
            }
            Unit
        }
        8 -> receiver as CapsuleFilteringFragment
        9 -> (receiver as SwitchedLambda).invoke() as androidx.lifecycle.o1_2
        10 -> receiver as SpecialsFragment
        11 -> (receiver as SwitchedLambda).invoke() as androidx.lifecycle.o1_2
        12 -> receiver as RenrovexFlowDoneFragment
        13 -> (receiver as SwitchedLambda).invoke() as androidx.lifecycle.o1_2
        14 -> {
            // The looked-up value must be a d4.b_2; wrapped through v.u0_2 and z0.w_2, it replaces
            // node.v0.a.
            val local = e3.m1_2.f
            val node = receiver as c1.u1_2

            val localValue = d3.f_2.i(node, local) as d4.b_2
            node.v0.a = z0.w_2(v.u0_2(localValue))
            Unit
        }
        15 -> {
            // Processes tracker.d with tracker.e and then tracker.b with tracker.c, pairing index
            // i of each node list with index i of its policy list. Each policy list must therefore
            // be at least as long as its node list. Only nodes with C set (for layout nodes, the
            // s0.f head) reach c3.d_2.b with the shared set. D0() runs only after both passes.
            val tracker = receiver as c3.d_2
            tracker.f = false

            val invalidated = HashSet<d3.c_2>()

            val layoutNodes = tracker.d
            val layoutNodeCount = layoutNodes.e
            val layoutNodePolicies = tracker.e
            // The do-while body runs before its test, so this check keeps it from reading slot 0
            // of an empty list.
            if (layoutNodeCount > 0) {
                val content = layoutNodes.c
                var index = 0
                do {
                    val layoutNode = content[index] as d3.g0_2
                    val policy = layoutNodePolicies.c[index] as c3.h_2
                    val head = layoutNode.s0.f as f2.n_2
                    if (head.C) {
                        c3.d_2.b(head, policy, invalidated)
                    }
                } while (++index < layoutNodeCount)
            }

            layoutNodes.g()
            layoutNodePolicies.g()

            val modifierNodes = tracker.b
            val modifierNodeCount = modifierNodes.e
            val modifierNodePolicies = tracker.c
            if (modifierNodeCount > 0) {
                val content = modifierNodes.c
                var index = 0
                do {
                    val modifierNode: f2.n_2 = content[index] as d3.c_2
                    val policy = modifierNodePolicies.c[index] as c3.h_2
                    if (modifierNode.C) {
                        c3.d_2.b(modifierNode, policy, invalidated)
                    }
                } while (++index < modifierNodeCount)
            }

            modifierNodes.g()
            modifierNodePolicies.g()

            // The HashSet keeps one entry per equal node, so a node reached in both passes gets
            // D0() once.
            for (invalidatedNode in invalidated) {
                invalidatedNode.D0()
            }
            Unit
        }
        16 -> receiver as IntroFragment
        17 -> (receiver as SwitchedLambda).invoke() as androidx.lifecycle.o1_2
        18 -> (receiver as RenrovexPhaseResultArgsProvider).invoke() as androidx.lifecycle.o1_2
        19 -> {
            // Repeats while d2.y_2.a returns true. observer.f is the lock and observer.c a reentry
            // guard: if c is set the pass does nothing. Otherwise each scope's a is applied to the
            // filled slots of its g, b() is called on g, and finally clears c even when a callback
            // throws.
            do {
                val observer = receiver as d2.y_2
                synchronized(observer.f) {
                    if (!observer.c) {
                        observer.c = true
                        try {
                            val scopes = observer.f
                            val scopeCount = scopes.e
                            if (scopeCount > 0) {
                                val content = scopes.c
                                var index = 0
                                do {
                                    val scope = content[index] as d2.x_2
                                    val values = scope.g
                                    val elements = values.b
                                    val metadata = values.a
                                    // Words 0 through size - 2 are scanned; fewer than two words
                                    // skips the scan.
                                    val lastIndex = metadata.size - 2
                                    // walks the packed control bytes; a byte below 0x80 marks a filled slot
                                    if (lastIndex >= 0) {
                                        var slotIndex = 0
                                        while (true) {
                                            var word = metadata[slotIndex]
                                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                                // For slotIndex below lastIndex the difference is
                                                // negative, its inverse is non-negative and ushr 31
                                                // gives 0, so slotCount is 8. At lastIndex, the
                                                // inverse of 0 is -1 and ushr 31 gives 1, so
                                                // slotCount is 7. Word 2, byte 5 maps to element (2
                                                // shl 3) + 5 = 21.
                                                val slotCount = 8 - ((slotIndex - lastIndex).inv() ushr 31)
                                                for (offset in 0 until slotCount) {
                                                    if ((word and 0xffL) < 128L) {
                                                        val value = elements[(slotIndex shl 3) + offset]
                                                        scope.a.invoke(value)
                                                    }
                                                    word = word shr 8
                                                }
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (slotIndex == lastIndex) {
                                                break
                                            }
                                            slotIndex++
                                        }
                                    }
                                    values.b()
                                } while (++index < scopeCount)
                            }
                        } finally {
                            observer.c = false
                        }
                    }
                }
            } while (d2.y_2.a(receiver as d2.y_2))
            Unit
        }
        20 -> {
            val layoutState = (receiver as d3.g0_2).t0
            layoutState.r.k0 = true

            val lookaheadDelegate = layoutState.s
            lookaheadDelegate?.let { it.X = true }
            Unit
        }
        21 -> {
            // Fixed order over the children of z0.a_3: each t0.r saves o into j, resets o to
            // Int.MAX_VALUE and X to false, and turns an InLayoutBlock A into NotUsed. Then Y.d is
            // cleared and delegate.d().s0().b() runs. After that the children are compared, and
            // last Y.e takes Y.d.
            val delegate = receiver as d3.o0_2

            val firstState = delegate.z0
            firstState.k = 0

            val children = firstState.a_3.w()
            val childCount = children.e
            if (childCount > 0) {
                val content = children.c
                var index = 0
                do {
                    val measurePassDelegate = (content[index] as d3.g0_2).t0.r

                    // o must be saved before it is overwritten, because the check after b()
                    // compares j with u().
                    measurePassDelegate.j = measurePassDelegate.o
                    measurePassDelegate.o = Int.MAX_VALUE
                    measurePassDelegate.X = false
                    if (measurePassDelegate.A === d3.e0_2.InLayoutBlock) {
                        measurePassDelegate.A = d3.e0_2.NotUsed
                    }
                } while (++index < childCount)
            }

            val secondState = delegate.z0
            val resetChildren = secondState.a_3.w()
            val resetCount = resetChildren.e
            if (resetCount > 0) {
                val content = resetChildren.c
                var index = 0
                do {
                    (content[index] as d3.g0_2).t0.r.Y.d = false
                } while (++index < resetCount)
            }

            delegate.d().s0().b()

            val root = secondState.a_3

            val placedChildren = root.w()
            val placedCount = placedChildren.e
            if (placedCount > 0) {
                val content = placedChildren.c
                var index = 0
                do {
                    val layoutNode = content[index] as d3.g0_2

                    // If a child's o was 3 before the pass and u() now gives 5, root gets L() and
                    // z(), once per such child, and n0() also runs when u() is Int.MAX_VALUE.
                    if (layoutNode.t0.r.j != layoutNode.u()) {
                        root.L()
                        root.z()

                        if (layoutNode.u() == Int.MAX_VALUE) {
                            layoutNode.t0.r.n0()
                        }
                    }
                } while (++index < placedCount)
            }

            val finalChildren = root.w()
            val finalCount = finalChildren.e
            if (finalCount > 0) {
                val content = finalChildren.c
                var index = 0
                do {
                    val lines = (content[index] as d3.g0_2).t0.r.Y
                    lines.e = lines.d
                } while (++index < finalCount)
            }
            Unit
        }
        22 -> {
            val layoutState = receiver as d3.q0_2
            layoutState.a().l(layoutState.t)
            Unit
        }
        23 -> {
            (receiver as d3.e1_2).H?.P0()
            Unit
        }
        24 -> {
            // The callback runs on the shared d3.e1_2.y0 first, so k0 is computed from U, Y and X
            // as it left them.
            val scope = d3.e1_2.y0
            (receiver as (m2.o0_2) -> Unit).invoke(scope)

            scope.k0 = scope.L.f(scope.U, scope.Y, scope.X)
            Unit
        }
        25 -> receiver as CountrySelectionFragment
        26 -> (receiver as SwitchedLambda).invoke() as androidx.lifecycle.o1_2
        27 -> receiver as UrlNavigationViewModelHolder
        28 -> (receiver as SwitchedLambda).invoke() as androidx.lifecycle.o1_2
        else -> {
            (receiver as e3.x0_2).e.cancel()
            Unit
        }
    }
}
