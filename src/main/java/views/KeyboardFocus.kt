package views

import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard whenever this view takes the focus (a tap outside the screen's text fields). */
fun View.hideKeyboardOnFocus() {
    isFocusableInTouchMode = true
    setOnFocusChangeListener { view, hasFocus ->
        if (hasFocus) {
            view.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
