package viewext

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.core.BaseViewModel
import common.PrintTarget.Companion.setThemedContent

/**
 * A screen's Compose part bound to its view model: [content] reads the view model's state and stays
 * composed until the view tree's lifecycle is destroyed. The view model's effects reach the screen
 * through BaseActivity's callback; [eventHandler] is the screen's mapping of them. (The grab bag's
 * form, over the missing components.ViewModelContent, waits in common/PrintTargetScreenRoles.kt.)
 */
fun ComposeView.setViewModelContent(
    viewModel: BaseViewModel,
    eventHandler: (Any?) -> Any?,
    content: @Composable () -> Unit,
) = setThemedContent(content)
