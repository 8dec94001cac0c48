package app.capsules.ui

import kotlinx.coroutines.flow.FlowCollector

/** Runs the view model's load step, then emits Unit. */
internal suspend inline fun FlowCollector<Unit>.loadAndEmit(viewModel: CapsuleListViewModel) {
    // Emits only after loading finishes, so collectors see a loaded state.
    viewModel.loadRecommendations()
    emit(Unit)
}
