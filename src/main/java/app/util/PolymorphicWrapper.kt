/*
 * A single class that plays several unrelated roles, each chosen by a constructor and recorded in
 * kind: a guard around a SingleObserver, a menu-presenter callback for a toolbar action bar, a
 * zoom strategy over a camera's zoom ratio range, a builder of a SparseBooleanArray, a writer into
 * an x_2 buffer, and a text-direction check. value holds the object the role works on, and flag
 * takes a different meaning in each role, such as a built marker, a reentrancy guard, a
 * zoom-override switch or a default direction. Most methods cast value to the type their role
 * expects, so a method only works on an instance made by the matching constructor.
 */
package app.util

import actionbar.ToolbarActionBarController
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.util.Range
import android.util.SparseBooleanArray
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.camera.core.impl.Config
import androidx.constraintlayout.widget.x_2
import assertions.ComponentHolder
import auth.AuthSourceHolder
import bidi.BidiState
import camera.AuthService
import camera.ZoomStrategy
import cameracompat.CharacteristicsWrapper
import captureconfig.CaptureOptionsBuilder
import app.brew2.DeviceCommandHandler
import errors.ContextUtils
import exceptions.ExceptionUtils
import failures.CombinedException
import flags.FlagCollection
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import json.JsonEscapes

open class PolymorphicWrapper : SingleObserver<Any?>, MenuPresenter.Callback, ZoomStrategy {

    /**
     * Only toString reads kind, where 5 selects the fall-through text.
     */
    var kind = 0
    /**
     * Set exactly once by each constructor and never reassigned.
     */
    val value: Any?

    var flag = false

    /**
     * Stores the object and kind as given and leaves flag false, so in the observer-guard role
     * onSuccess and onError pass through to the wrapped observer.
     */
    constructor(observer: Any?, i: Int) {
        kind = i
        value = observer
    }

    constructor(
        authService: AuthService?,
        userProfileService: AuthSourceHolder?
    ) {
        kind = 7
        flag = false
        value = DeviceCommandHandler(23)
    }

    /**
     * Delegates with kind 2, then keeps d in flag, which get returns when the text has no strong
     * directional character.
     */
    constructor(e: BidiState?, d: Boolean) : this(e, 2) {
        flag = d
    }

    /**
     * With kind 5, toString prints "FALL_THROUGH" when d is true and the wrapped value's text
     * otherwise.
     */
    constructor(e: Any?, d: Boolean) {
        kind = 5
        value = e
        flag = d
    }

    /**
     * Starts an empty set for add and build, with flag false meaning it is not yet built.
     */
    constructor() {
        kind = 3
        value = SparseBooleanArray()
    }

    constructor(x: x_2?) {
        kind = 4
        value = x
        flag = true
    }

    /**
     * Keeps the zoom ratio range, and sets flag only when the camera lists 1 among its available
     * settings overrides, which makes addRequestOption add the settings override.
     */
    constructor(characteristics: CharacteristicsWrapper) {
        kind = 6
        flag = false
        value = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) as Range<*>?
        if (Build.VERSION.SDK_INT >= 34) {
            val key: CameraCharacteristics.Key<IntArray> = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES
            val internal = characteristics.impl.cameraCharacteristics as CameraCharacteristics
            val availableOverrides: IntArray? = internal.get(key)
            if (availableOverrides != null) {
                // The loop stops at the first match, so for the list [0, 1] flag is set at index
                // 1.
                for (i in availableOverrides.indices) {
                    if (availableOverrides[i] == 1) {
                        flag = true
                        break
                    }
                }
            }
        }
    }

    /**
     * Returns the bounds of the range read in the constructor; a range of [1.0, 10.0] gives 10.0
     * here and 1.0 from getMinZoom.
     */
    override fun getMaxZoom(): Float {
        val range = value as Range<Float>
        return range.upper
    }

    override fun getMinZoom(): Float {
        val range: Range<Float> = (value as Range<Float>)
        return range.lower
    }

    /**
     * Always requires a zoom ratio of 1.0, and on API 34 or later also requires the zoom settings
     * override when flag is set.
     */
    override fun addRequestOption(builder: CaptureOptionsBuilder) {
        builder.setOptionWithPriority(
            CaptureRequest.CONTROL_ZOOM_RATIO,
            1.0f,
            Config.OptionPriority.REQUIRED
        )
        if (flag && Build.VERSION.SDK_INT >= 34) {
            builder.setOptionWithPriority(
                CaptureRequest.CONTROL_SETTINGS_OVERRIDE,
                CaptureRequest.CONTROL_SETTINGS_OVERRIDE_ZOOM,
                Config.OptionPriority.REQUIRED
            )
        }
    }

    override fun onCaptureResult(result: TotalCaptureResult) { }

    override fun resetZoom() {}

    /**
     * Passes the string to n unchanged, with no quotes and no escaping.
     */
    fun appendRaw(v: String) {
        val p = value as x_2
        p.n(v)
    }

    /**
     * Writes the string as a quoted, escaped text into p.c, starting at p.b and leaving p.b just
     * past the closing quote, calling g with a position and a length before each write.
     */
    fun appendQuoted(value: String) {
        val p = this.value as x_2
        // The content plus its two quote marks, so "ab" needs 4.
        val len = value.length + 2
        p.g(p.b, len)
        val buffer = p.c as CharArray
        val startPos = p.b
        val contentStart = startPos + 1
        buffer[startPos] = '"'
        val len2 = value.length
        // The whole string is copied after the opening quote before the scan, so if nothing needs
        // escaping only the closing quote remains to be written.
        value.toCharArray(buffer, contentStart, 0, len2)
        val contentEnd = len2 + contentStart
        var pos = contentStart
        // Fast path: the copied text stays as it is unless a character needs escaping.
        while (pos < contentEnd) {
            val ch = buffer[pos]
            val markers = JsonEscapes.escapeMarkers
            // A character is kept as copied when its code lies beyond the marker table or its
            // marker is 0.
            if (ch.code >= markers.size || markers[ch.code] == 0.toByte()) {
                pos++
                continue
            }
            // Slow path: rewrite from the first character that needs escaping.
            for (pos2 in pos - contentStart until value.length) {
                // Two slots are requested before each character, the most that the backslash
                // branch writes.
                p.g(pos, 2)
                val c = value[pos2]
                if (c.code < JsonEscapes.escapeMarkers.size) {
                    val quoteType = JsonEscapes.escapeMarkers[c.code]
                    when (quoteType) {
                        0.toByte() -> {
                            (p.c as CharArray)[pos++] = c
                        }
                        // Marker 1 writes the full replacement from escapeStrings, with g called
                        // for its length first.
                        1.toByte() -> {
                            val escape = JsonEscapes.escapeStrings[c.code]!!
                            p.g(pos, escape.length)
                            val escapeBuffer = p.c as CharArray
                            escape.toCharArray(escapeBuffer, pos, 0, escape.length)
                            pos += escape.length
                            p.b = pos
                        }
                        else -> {
                            val escapeBuffer = p.c as CharArray
                            escapeBuffer[pos] = '\\'
                            escapeBuffer[pos + 1] = quoteType.toInt().toChar()
                            pos += 2
                            p.b = pos
                        }
                    }
                } else {
                    (p.c as CharArray)[pos++] = c
                }
            }
            // After the slow path the closing quote goes at pos, and the return skips the
            // fast-path ending.
            p.g(pos, 1)
            (p.c as CharArray)[pos] = '"'
            p.b = pos + 1
            return
        }
        buffer[contentEnd] = '"'
        p.b = contentEnd + 1
    }

    fun finish() {}

    fun clear() {}

    /**
     * flag guards against reentry: a call that arrives while this one is still running returns at
     * once.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (flag) {
            return
        }
        flag = true
        val actionBar = value as ToolbarActionBarController
        actionBar.decorToolbar.dismissPopupMenus()
        val callback = actionBar.windowCallback
        // 108 is the support action bar panel feature id
        callback.onPanelClosed(108, menu)
        flag = false
    }

    /**
     * Reports the opened submenu with the same feature id as onCloseMenu and always returns true.
     */
    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        val actionBar = value as ToolbarActionBarController
        actionBar.windowCallback.onMenuOpened(108, subMenu)
        return true
    }

    /**
     * If the wrapped onSubscribe throws, the error goes to throwIfFatal, then flag is set, the
     * upstream is disposed and the error is reported, so later results are dropped and errors only
     * reported.
     */
    override fun onSubscribe(d: Disposable) {
        try {
            (value as SingleObserver<Any?>).onSubscribe(d)
        } catch (ex: Throwable) {
            ExceptionUtils.throwIfFatal(ex)
            flag = true
            d.dispose()
            ContextUtils.reportError(ex)
        }
    }

    /**
     * Exceptions from the wrapped onSuccess go to throwIfFatal and are then reported instead of
     * rethrown.
     */
    override fun onSuccess(t: Any?) {
        if (flag) {
            return
        }
        try {
            (value as SingleObserver<Any?>).onSuccess(t)
        } catch (ex: Throwable) {
            ExceptionUtils.throwIfFatal(ex)
            ContextUtils.reportError(ex)
        }
    }

    override fun onError(error: Throwable) {
        if (flag) {
            ContextUtils.reportError(error)
        } else {
            try {
                (value as SingleObserver<Any?>).onError(error)
            } catch (ex: Throwable) {
                ExceptionUtils.throwIfFatal(ex)
                // Reports the original error and the observer's own failure together in one
                // exception.
                ContextUtils.reportError(CombinedException(error, ex))
            }
        }
    }

    override fun toString(): String =
        when (kind) {
            5 -> if (flag) "FALL_THROUGH" else value.toString()
            else -> super.toString()
        }

    /**
     * Entries may be added only before build; each index is stored as true.
     */
    fun add(index: Int) {
        ComponentHolder.checkState(!flag)
        (value as SparseBooleanArray).append(index, true)
    }

    /**
     * Marks the set as built, so a second build or any later add passes false to checkState.
     */
    fun build(): FlagCollection {
        ComponentHolder.checkState(!flag)
        flag = true
        return FlagCollection(value as SparseBooleanArray)
    }

    fun isBuilt(): Boolean = flag

    fun lock() { flag = true }
    fun unlock() { flag = false }

    fun release() { flag = false }

    /**
     * Writes the decimal text of the byte, so -5 becomes "-5".
     */
    fun appendByte(b: Byte) {
        (value as x_2).n(b.toString())
    }

    /**
     * Calls g for one slot, writes the character at p.b and then advances p.b by one.
     */
    fun appendChar(c: Char) {
        val p = value as x_2
        p.g(p.b, 1)
        (p.c as CharArray)[p.b++] = c
    }

    fun appendInt(i: Int) {
        (value as x_2).n(i.toString())
    }

    fun appendLong(l: Long) {
        (value as x_2).n(l.toString())
    }

    fun appendShort(s: Short) {
        (value as x_2).n(s.toString())
    }

    /**
     * Decides the direction of the first [length] characters by the first strong
     * directional character; falls back to [isBuilt] when none is found.
     */
    fun get(text: CharSequence?, length: Int): Boolean {
        // Rejects null text, a negative length, or a length longer than the text; "abc" with
        // length 4 throws.
        if (text == null || length < 0 || text.length - length < 0) {
            throw IllegalArgumentException()
        }
        // Without a BidiState the answer is flag alone and the text is not scanned.
        if ((value as BidiState?) == null) {
            return isBuilt()
        }
        // 0 = right-to-left, 1 = left-to-right, 2 = no strong character yet
        var state = 2
        var i = 0
        // The scan stops at the first strong character: for "12 abc" the digits and space leave
        // state at 2, then 'a' sets it to 1, so get returns false.
        while (i < length && state == 2) {
            val directionality = Character.getDirectionality(text[i])
            state = when (directionality) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1

                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0

                else -> 2
            }
            i++
        }
        // true means right-to-left and false means left-to-right.
        return when (state) {
            0 -> true
            1 -> false
            else -> isBuilt()
        }
    }
}
