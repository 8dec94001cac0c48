package extensions

import android.view.View

/** Takes the view out of the layout (GONE), as a screen does with a part it doesn't use. */
fun View.hide() {
    visibility = View.GONE
}
