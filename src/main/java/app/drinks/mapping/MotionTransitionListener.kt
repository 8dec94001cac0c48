/*
 * Adapts MotionStateListener to a lambda and forwards each state change with the layout first,
 * then the state id.
 */
package app.drinks.mapping

import androidx.constraintlayout.motion.widget.MotionLayout

import motion.MotionStateListener

class MotionTransitionListener(
    private val callback: (MotionLayout, Int) -> Unit,
) : MotionStateListener {
    override fun onStateChanged(
        stateId: Int,
        motionLayout: MotionLayout,
    ) {
        callback.invoke(motionLayout, stateId)
    }
}
