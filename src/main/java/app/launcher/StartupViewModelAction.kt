package app.launcher

/**
 * A startup step handed on as a plain action: kind 1 goes to the landing screen (the sign-in,
 * when the intro is not due), any other kind shows the loading state while a remote fetch runs.
 */
internal class StartupViewModelAction(
    private val viewModel: StartupViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = when (kind) {
        1 -> viewModel.emitEvent(LauncherEvent.NavigateToLanding)
        else -> viewModel.clearScreenState()
    }
}
