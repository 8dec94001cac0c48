package app.setup.ui

import app.ui.content.ContentLambda
import app.ui.content.TextLabelFunction
import lambdas.ComposeBlock
import lazylist.ListScope
import app.ui.result.ResultComposableHolder
import summary.SummaryActions
import summary.SummaryState

/**
 * The meaning of first, second and third depends on kind: kind 0 means a Wi-Fi state and two
 * selection callbacks, any other value means a text, a summary state and summary actions.
 */
class LazyListBuilder(
    private val position: Int,
    private val isEnabled: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : (ListScope) -> Unit {

    override fun invoke(scope: ListScope) {
        when (kind) {
            0 -> {
                // The numeric keys group each item in composition; changing one resets that item's
                // remembered state.
                ListScope.addItem(scope, ComposeBlock(-35556313, ItemComposable(position, 0, isEnabled), true))
                ListScope.addItem(scope, DefaultStates.defaultWifiState)
                // A null state or null callbacks are passed on unchanged; the casts fail only if a
                // value of another type was given.
                val onSelect = second as Function1<*, *>?
                val state = first as WifiSetupState?
                ListScope.addItem(scope, ComposeBlock(235449327, SectionComposable(state, onSelect, 0), true))
                val onPasswordSelect = third as Function1<*, *>?
                ListScope.addItem(scope, ComposeBlock(-732511602, SectionComposable(state, onPasswordSelect, 1), true))
            }
            else -> {
                // Items are added in display order: icon, text label, result block, then content.
                ListScope.addItem(scope, ComposeBlock(-27745561, ItemComposable(position, 1, isEnabled), true))
                val text = first as String?
                ListScope.addItem(scope, ComposeBlock(1211666846, TextLabelFunction(text, 1), true))
                ListScope.addItem(scope, ResultComposableHolder.INSTANCE)
                val state = second as SummaryState?
                val actions = third as SummaryActions?
                ListScope.addItem(scope, ComposeBlock(1367909024, ContentLambda(4, state, actions), true))
            }
        }
    }
}
