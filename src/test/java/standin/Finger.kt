package standin

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Taps as a finger does: scrolls [view] into view, then touches (down, up) it through its window at [x] of its
 * width (its centre unless given). Fails when the view has no size, lies off the window, or another view takes
 * the touch.
 */
object Finger {
    private val firstTouchTarget = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
    private val child = Class.forName("android.view.ViewGroup\$TouchTarget").getDeclaredField("child").apply { isAccessible = true }

    fun tap(view: View, x: Float = 0.5f) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        assertTrue("${name(view)} is not shown", view.isShown)
        assertTrue("${name(view)} has no size (${view.width}x${view.height})", view.width > 0 && view.height > 0)
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        looper.idle()
        val at = IntArray(2).also(view::getLocationInWindow)
        val root = view.rootView
        val pointX = at[0] + view.width * x
        val pointY = at[1] + view.height / 2f
        assertTrue("${name(view)} lies off the window at ($pointX, $pointY)", pointX >= 0 && pointY >= 0 && pointX < root.width && pointY < root.height)
        val time = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, pointX, pointY, 0)
        root.dispatchTouchEvent(down)
        val taker = taker(root)
        assertTrue("the touch on ${name(view)} went to ${name(taker)}", taker === view)
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, pointX, pointY, 0))
        looper.idle()
    }

    /** The back [toolbar] shows: its navigation button. */
    fun back(toolbar: Toolbar): View =
        (0 until toolbar.childCount).map(toolbar::getChildAt).firstOrNull { it is ImageButton } ?: error("the toolbar shows no back")

    /** The deepest view that took the touch under way. */
    private fun taker(root: View): View {
        var view = root
        while (view is ViewGroup) view = firstTouchTarget.get(view)?.let { child.get(it) as View } ?: break
        return view
    }

    private fun name(view: View): String =
        view.javaClass.simpleName + (runCatching { " " + view.resources.getResourceEntryName(view.id) }.getOrNull() ?: "")
}
