/*
 * Wraps different objects in four shared untyped fields and also serves as a window-insets
 * listener. Built around a Paint, it reads and writes stroke, color, alpha, shader, filter and
 * style settings, and it keeps the last blend mode in state. Built from a Context, it is a
 * process-wide singleton: it registers a connectivity broadcast receiver and passes state changes
 * to weakly held listeners, guarding state with lock. release() treats state as a count and
 * listeners as a HandlerThread. onApplyWindowInsets reads paint, listeners and lock as Insets, an
 * InsetsSideConfig and a callback.
 */
package graphics.util

import android.content.Context
import android.content.IntentFilter
import android.graphics.Paint
import android.graphics.Shader
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import connectivity.ConnectivityListener
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import m2.l0_2
import m2.l_2
import m2.w0_2
import receiver.ConnectivityReceiver
import insets.Insets
import insets.InsetsSideConfig
import reactive.SambaButton

// The same fields serve the paint, connectivity, handler thread and insets roles, depending on the constructor used
class PaintWrapper() : OnApplyWindowInsetsListener {
    /**
     * Holds a Paint, a main-thread Handler or an Insets, depending on role; release() sets it to
     * null.
     */
    @JvmField
    var paint: Any? = null
    /**
     * Holds the blend mode code, the connectivity state, the count that release() decrements, or
     * the insets type mask, depending on role.
     */
    @JvmField
    var state: Int = 0
    /**
     * Is the monitor that guards state in the connectivity role; setColorFilter2 also writes a
     * filter into it, and onApplyWindowInsets reads it as a callback.
     */
    @JvmField
    var lock: Any? = null
    /**
     * Holds the weak listener list, a HandlerThread, a Shader or an InsetsSideConfig, depending on
     * role.
     */
    @JvmField
    var listeners: Any? = null

    constructor(paint: Paint) : this() {
        this.paint = paint
        // setBlendMode compares later codes against this starting value of 3.
        state = 3
    }

    companion object {
        @JvmField
        var instance: PaintWrapper? = null
        /**
         * The method is synchronized so that concurrent first calls create and register only one
         * instance. Later calls ignore the context they pass.
         */
        @Synchronized
        fun getInstance(context: Context): PaintWrapper {
            if (instance == null) {
                instance = PaintWrapper(context)
            }
            return instance!!
        }

        fun dispatchState(wrapper: PaintWrapper, newState: Int) {
            // Needs a wrapper built from a Context, or lock is null and !! throws. The state is
            // updated under the lock, and an unchanged value returns early, so listeners hear only
            // real changes.
            synchronized(wrapper.lock!!) {
                if (wrapper.state == newState) return
                wrapper.state = newState
            }
            val refs = wrapper.listeners as CopyOnWriteArrayList<WeakReference<ConnectivityListener>>
            // Listeners are notified outside the lock. Iteration runs over a snapshot of the
            // CopyOnWriteArrayList, so cleared references can be removed during the loop.
            for (ref in refs) {
                val listener = ref.get()
                if (listener != null) {
                    listener.onStateChanged(newState)
                } else {
                    refs.remove(ref)
                }
            }
        }
    }

    constructor(context: Context) : this() {
        paint = Handler(Looper.getMainLooper())
        listeners = CopyOnWriteArrayList<WeakReference<ConnectivityListener>>()
        lock = Any()
        state = 0
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // Registration happens in the constructor, so the first getInstance call subscribes to
        // connectivity broadcasts.
        context.registerReceiver(ConnectivityReceiver(this, 1), intentFilter)
    }

    fun getState(): Int {
        // Reads state under the same lock that dispatchState uses to write it.
        synchronized(lock!!) {
            return state
        }
    }

    fun getStrokeCapValue(): Int {
        return when ((paint as Paint).strokeCap) {
            Paint.Cap.BUTT -> 0
            Paint.Cap.ROUND -> 1
            Paint.Cap.SQUARE -> 2
            else -> 0
        }
    }

    fun getStrokeJoinValue(): Int {
        return when ((paint as Paint).strokeJoin) {
            Paint.Join.MITER -> 0
            Paint.Join.ROUND -> 1
            Paint.Join.BEVEL -> 2
            else -> 0
        }
    }

    fun release() {
        synchronized(lock!!) {
            // Passes checkState whether state is positive before the decrement. When the count
            // reaches zero, the HandlerThread in listeners is quit and both fields are cleared;
            // with state 2, the thread stops only on the second call.
            ComponentHolder.checkState(state > 0)
            if (--state == 0) {
                val thread = listeners as HandlerThread?
                if (thread != null) {
                    thread.quit()
                    listeners = null
                    paint = null
                }
            }
        }
    }

    fun setAlpha2(f: Float) {
        // Scales to 0..255 and rounds half to even, so 0.5f gives 127.5, which Math.rint turns
        // into 128.
        val i = Math.rint((f * 255.0f).toDouble()).toFloat().toInt()
        (paint as Paint).alpha = i
    }

    fun setBlendMode(c: Int) {
        // Applies c to the Paint only when the l0_2.o check on the stored state and c fails. It
        // then stores c so the next call compares against it.
        if (!l0_2.o(state, c)) {
            state = c
            w0_2.a.a(paint as Paint, c)
        }
    }

    fun setColor2(l: Long) {
        val i1 = l0_2.C(l)
        (paint as Paint).color = i1
    }

    fun setColorFilter2(f: l_2?) {
        // The filter object is kept in lock. Passing null sets the Paint's color filter to null.
        lock = f
        (paint as Paint).colorFilter = f?.a
    }

    fun setFilterBitmap2(i: Int) {
        val z = !l0_2.q(i, 0)
        (paint as Paint).isFilterBitmap = z
    }

    fun setShader2(e: Shader?) {
        // The shader is kept in listeners as well as on the Paint, and null clears both.
        listeners = e
        (paint as Paint).shader = e
    }

    fun setStrokeCap2(i: Int) {
        (paint as Paint).strokeCap = when (true) {
            // Codes are tested with l0_2.r in the order 2, 1, 0, and BUTT is the fallback when
            // none match.
            l0_2.r(i, 2) -> Paint.Cap.SQUARE
            l0_2.r(i, 1) -> Paint.Cap.ROUND
            l0_2.r(i, 0) -> Paint.Cap.BUTT
            else -> Paint.Cap.BUTT
        }
    }

    fun setStrokeJoin2(i: Int) {
        (paint as Paint).strokeJoin = when (true) {
            // Codes are tested with l0_2.s in the order 0, 2, 1, and MITER is the fallback when
            // none match.
            l0_2.s(i, 0) -> Paint.Join.MITER
            l0_2.s(i, 2) -> Paint.Join.BEVEL
            l0_2.s(i, 1) -> Paint.Join.ROUND
            else -> Paint.Join.MITER
        }
    }

    fun setStrokeWidth2(f: Float) {
        (paint as Paint).strokeWidth = f
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // state serves as the type mask here. SambaButton.resolvePadding combines the type insets
        // with paint and listeners, the result is set as padding on v, and then the lock callback
        // receives v and the resolved insets. The original insets object is returned unchanged.
        val typeInsets = insets.getInsets(state)
        val e = SambaButton.resolvePadding(typeInsets, paint as Insets, listeners as InsetsSideConfig)
        val paddingStart = e.start
        val paddingTop = e.top
        val paddingEnd = e.end
        val paddingBottom = e.bottom
        v.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        (lock as (View, Insets) -> Unit).invoke(v, e)
        return insets
    }

    /**
     * Only 1 selects STROKE; every other value gives FILL.
     */
    fun setStyle2(i: Int) {
        (paint as Paint).style = if (i == 1) Paint.Style.STROKE else Paint.Style.FILL
    }

}
