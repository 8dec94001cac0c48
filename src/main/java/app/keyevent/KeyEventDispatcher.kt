/*
 * Forwards key events and pre-IME key events, each wrapped in a KeyEventWrapper, to optional
 * listeners and returns their result, or false without a listener.
 */
package app.keyevent

import android.view.KeyEvent
import app.node.BaseNode
import lambdas.ActionBlock

class KeyEventDispatcher(
    var keyEventListener: ActionBlock? = null,
    var preImeListener: ActionBlock? = null) :
    BaseNode(), ActionCellItem {

    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean =
        keyEventListener?.invoke(KeyEventWrapper(keyEvent)) ?: false

    override fun dispatchPreIme(keyEvent: KeyEvent): Boolean =
        preImeListener?.invoke(KeyEventWrapper(keyEvent)) ?: false
}
