/*
 * A shared two-argument function, exposed as instance, that returns holder.currentValue of the
 * TransitionState passed second; the first argument is only cast to SaverScope.
 */
package app.compose.lambda

import androidx.compose.runtime.saveable.SaverScope
import kotlin.jvm.internal.Lambda

class AnimationVector3DVector(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, state: Any?): Any? {
        scope as SaverScope?
        val transitionState = state as TransitionState<Any?>
        return transitionState.holder.currentValue
    }

    companion object {
        @JvmField
        val instance = AnimationVector3DVector(2)
    }
}
