package app.marker

import android.content.Context
import extensions.showToast

/** Shows a screen's message to the user as a short toast. */
fun showMessage(context: Context, message: String) = context.showToast(message)
