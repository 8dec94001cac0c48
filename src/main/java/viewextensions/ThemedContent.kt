package viewextensions

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import common.PrintTarget.Companion.setThemedContent as setAppContent

/** A screen's compiled Compose body (a `composableLambdaInstance`) as the compose view's themed content. */
fun ComposeView.setThemedContent(content: ComposableLambda) = setAppContent { content.invoke(currentComposer, 0) }
