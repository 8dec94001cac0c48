/*
 * Adds two lazy-list rows in order: an ItemComposable built from the device icon and connecting
 * flag, then a TextLabelFunction showing the text. The instance is itself the (LazyListScope) ->
 * Unit function, so it can be passed wherever a list content block is expected.
 */
package app.ui.result

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.content.TextLabelFunction
import app.setup.ui.ItemComposable

class DeviceListContent(
    private val deviceIcon: Int,
    private val text: String,
    private val isConnecting: Boolean,
) : (LazyListScope) -> Unit {

    /**
     * Each row's composable lambda is invoked in its item with the item's composer.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { composableLambdaInstance(-1767974180, true, ItemComposable(deviceIcon, 2, isConnecting)).invoke(this, currentComposer, 0) }
        scope.item { composableLambdaInstance(1240336453, true, TextLabelFunction(text, 2)).invoke(this, currentComposer, 0) }
    }
}
