package extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Shows [content] in the screen's Compose part; the composition lives as long as the view tree's
 * lifecycle (the fragment's view), not only while the view is attached.
 */
fun ComposeView.applyState(content: @Composable () -> Unit) {
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent(content)
}
