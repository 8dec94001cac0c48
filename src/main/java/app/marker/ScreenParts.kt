package app.marker

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.google.android.material.appbar.MaterialToolbar
import extensions.applyState
import extensions.setupToolbar
import insets.ExtraPadding

/** The screen's toolbar under an edge-to-edge window (its top padding follows the status bar). */
fun applyToolbarInsets(toolbar: MaterialToolbar) = toolbar.setupToolbar()

/** A view under the toolbar whose side and bottom margins follow the system bars, each with [extra] added. */
fun applyInsetMargin(view: View, extra: ExtraPadding) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(bars.left + extra.left, extra.top, bars.right + extra.right, bars.bottom + extra.bottom)
        }
        insets
    }
    ViewCompat.requestApplyInsets(view)
}

/** Shows a composable held in its compiled form in the screen's Compose view. */
fun setComposeContent(view: ComposeView, content: ComposableLambda) = view.applyState(content)
