/*
 * Wraps either an ActionDispatcher or an Owner as a clickable text span; the private kind tag set
 * by the chosen public constructor decides how onClick casts the stored target.
 */
package app.navigation2

import android.text.style.ClickableSpan
import android.view.View
import app.renrovex.ActionDispatcher
import owner.Owner

class ClickableLink : ClickableSpan {
    private val target: Any
    private val kind: Int

    private constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }

    constructor(callback: ActionDispatcher) : this(loadCamera, callback)
    constructor(owner: Owner) : this(invokeChangeListener, owner)

    override fun onClick(widget: View) {
        when (kind) {
            // This cast holds because only the ActionDispatcher constructor sets this kind.
            loadCamera -> (target as ActionDispatcher).invoke()
            else -> {
                val target = target as Owner
                // no-op
            }
        }
    }

    private companion object {
        private const val loadCamera: Int = 0
        private const val invokeChangeListener: Int = 1
    }
}
