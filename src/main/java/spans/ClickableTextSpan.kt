package spans

import android.text.style.ClickableSpan
import android.view.View

/** A span whose tap runs [onClick] (a link inside a text, such as the customisation's double-capsule info). */
class ClickableTextSpan(private val onClick: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onClick()
}
