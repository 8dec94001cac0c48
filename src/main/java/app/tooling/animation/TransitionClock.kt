/*
 * Serves one of two animation kinds as an AnimationClock, with color recording which constructor
 * ran and deciding how animation and instance are read. For a state animation, instance is a
 * z0.m1_2 built from the spec, the converter and the current velocity, and the duration comes from
 * it. For a visibility animation, instance holds "Enter" or "Exit", and updateTransitionState acts
 * on it.
 */
package app.tooling.animation

class ElapsedSetter : AnimationClock {
    // 0: target-based animation clock, 1: enter/exit visibility clock
    val color: Int
    val animation: Any?
    val instance: Any?

    constructor(stateAnimation: z3.a_2) {
        color = 0
        val initialValue = stateAnimation.c.d()
        val targetValue = stateAnimation.c.d()
        animation = stateAnimation.a.c.value
        val spec = stateAnimation.b
        val animatable = stateAnimation.c
        val converter = animatable.a
        val velocity = converter.b.invoke(animatable.c.e)
        instance = z0.m1_2(spec, converter, initialValue, targetValue, converter.a.invoke(velocity) as z0.q_2)
    }

    constructor(visibilityAnimation: z3.c_2) {
        color = 1
        animation = visibilityAnimation
        // A true result from y0() selects Exit and false selects Enter; a non-Boolean result
        // throws.
        instance = if (visibilityAnimation.a.a.y0() as Boolean) "Exit" else "Enter"
    }

    override fun durationMillis(): Long {
        when (color) {
            0 -> {
                val nanos = (instance as z0.m1_2).b()
                // nanoseconds to milliseconds, rounded up
                return (nanos + 999999) / 1000000
            }
            else -> {
                // The value aq.r_2.e0 returns for 0 and a.j is used only if it is a z0.u1_2;
                // otherwise the duration is 0, and nanoseconds are rounded up, so 1 ns gives 1 ms.
                val child = aq.r_2.e0(0, (animation as z3.c_2).a.j)
                val transition = child as? z0.u1_2
                return if (transition != null) (transition.g() + 999999) / 1000000 else 0L
            }
        }
    }

    fun updateTransitionState() {
        val transition = (animation as z3.c_2).a
        // Enter passes (false, true) and anything else, Exit included, passes (true, false); a
        // clock built with color 0 fails the cast above.
        val states = if ((instance as String?) == "Enter") Pair(false, true) else Pair(true, false)
        transition.m(states.first, states.second)
    }
}
