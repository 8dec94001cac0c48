package extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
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

/** The same for a composable held by Java code in its compiled form (`composableLambdaInstance`). */
fun ComposeView.applyState(content: ComposableLambda) = applyState { content.invoke(currentComposer, 0) }
