package motion

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * A MotionLayout listener that hears only of the state a transition settles in (D6's toolbar, which
 * takes over the capsule name in the scene's end state).
 */
interface MotionStateListener : MotionLayout.TransitionListener {
    fun onStateChanged(stateId: Int, motionLayout: MotionLayout)

    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        onStateChanged(currentId, motionLayout)
    }

    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {}
}
