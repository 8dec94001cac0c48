package extensions

import android.view.View
import com.google.android.material.appbar.MaterialToolbar

/** The screen's toolbar keeps below the status bar ([setupToolbar]). */
fun adjustToolbar(toolbar: MaterialToolbar) = toolbar.setupToolbar()

/** The screen's content keeps clear of the navigation bar ([applyWindowInsets]). */
fun adjustContent(content: View) = content.applyWindowInsets()
