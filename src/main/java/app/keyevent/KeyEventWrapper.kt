/*
 * Wraps a platform KeyEvent so listeners receive it as one value.
 */
package app.keyevent

import android.view.KeyEvent

data class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {

    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
