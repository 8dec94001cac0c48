/*
 * Fills a lazy list for the incorrect-field setup screen. With kind 0 it adds, in order, an icon
 * item, the default Wi-Fi state item, the SSID section and the password section; any other kind
 * adds nothing.
 */
package app.setup.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance as ComposeBlock
import app.setup.ui.IncorrectFieldState as WifiSetupState

/**
 * first is read as the IncorrectFieldState that both sections share, and second and third are read
 * as the select callbacks for the SSID and password sections.
 */
class LazyListBuilder(
    private val position: Int,
    private val isEnabled: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                // Each item wraps its content in composableLambdaInstance under its own key, so
                // the two SectionComposable items stay distinct even though they share a class.
                scope.item { ComposeBlock(-35556313, true, ItemComposable(position, 0, isEnabled)).invoke(this, currentComposer, 0) }
                scope.item { DefaultStates.defaultWifiState.invoke(this, currentComposer, 0) }
                val onSelect = second as Function1<*, *>?
                val state = first as WifiSetupState?
                scope.item { ComposeBlock(235449327, true, SectionComposable(state, onSelect, 0)).invoke(this, currentComposer, 0) }
                val onPasswordSelect = third as Function1<*, *>?
                scope.item { ComposeBlock(-732511602, true, SectionComposable(state, onPasswordSelect, 1)).invoke(this, currentComposer, 0) }
            }
            // Kind 1 (the summary list) stands aside in LazyListBuilderScreenRoles.kt until its content joins.
        }
    }
}
