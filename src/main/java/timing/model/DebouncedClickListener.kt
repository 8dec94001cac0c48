/*
 * Lets a click through only when more than 500 ms have passed since the subclass-stored time;
 * onClick is final, so subclasses cannot override the check.
 */
package timing.model

import android.view.View

abstract class DebouncedClickListener : View.OnClickListener {
    abstract fun getLastClickTime(): Long
    abstract fun setLastClickTime(millis: Long)
    abstract fun onDebouncedClick()

    final override fun onClick(v: View) {
        if (System.currentTimeMillis() - getLastClickTime() > 500L) {
            // The time is stored before the callback runs, so a click made during onDebouncedClick
            // is already blocked.
            setLastClickTime(System.currentTimeMillis())
            onDebouncedClick()
        }
    }
}
