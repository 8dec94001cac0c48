/*
 * Reports an infinite transition's duration in milliseconds as the larger of its longest single
 * iteration and the callback's value.
 */
package app.tooling.animation

import app.callbacks.DurationCallback
import kotlin.math.max

class InfiniteTransitionClock(val animation: z3.k_2, val maxDurationCallback: DurationCallback) : AnimationClock {

    override fun durationMillis(): Long {
        // The callback's result must be a Number, otherwise the cast throws.
        return max(maxIterationDurationMillis(), (maxDurationCallback.invoke() as Number).toLong())
    }

    /**
     * Takes the longest iteration in nanoseconds over animation.a.a.f(), or 0 for an empty list,
     * then rounds up, so 1 ns becomes 1 ms.
     */
    fun maxIterationDurationMillis(): Long {
        val maxNanos = animation.a.a.f().maxOfOrNull { iterationDurationNanos(it as z0.f0_2) } ?: 0L
        // nanoseconds to milliseconds, rounded up
        return (maxNanos + 999999) / 1000000
    }

    companion object {
        @JvmStatic
        fun iterationDurationNanos(state: z0.f0_2): Long {
            val spec = state.g as z0.e0_2<*>
            // a reversed iteration runs forth and back
            val repeats = if (spec.b == z0.r0_2.Reverse) 2 else 1
            val vectorized = spec.a.a(state.e)
            val millis = vectorized.f().toLong() + vectorized.k() * repeats
            return millis * 1000000L
        }
    }
}
