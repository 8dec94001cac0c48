package app.setup.ui

// LazyListBuilder's kind 1 (the summary list: icon, text label, result block, summary content), set
// aside unchanged outside the build; it rejoins LazyListBuilder.kt's `when` with its content
// (app.ui.content.ContentLambda kind 4, TextLabelFunction kind 1, ResultComposableHolder, SummaryState).
// Kind 0 (the add-manually list) builds in LazyListBuilder.kt.

import app.ui.content.ContentLambda
import app.ui.content.TextLabelFunction
import lambdas.ComposeBlock
import lazylist.ListScope
import app.ui.result.ResultComposableHolder
import summary.SummaryActions
import summary.SummaryState

private fun summaryList(scope: ListScope, position: Int, isEnabled: Boolean, first: Any?, second: Any?, third: Any?) {
                // Items are added in display order: icon, text label, result block, then content.
                ListScope.addItem(scope, ComposeBlock(-27745561, ItemComposable(position, 1, isEnabled), true))
                val text = first as String?
                ListScope.addItem(scope, ComposeBlock(1211666846, TextLabelFunction(text, 1), true))
                ListScope.addItem(scope, ResultComposableHolder.INSTANCE)
                val state = second as SummaryState?
                val actions = third as SummaryActions?
                ListScope.addItem(scope, ComposeBlock(1367909024, ContentLambda(4, state, actions), true))
}
