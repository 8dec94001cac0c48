/*
 * Usable as a suspend function of a CoroutineScope, which it ignores, it passes a
 * ScheduleCreateStep built with 4 to viewModel.awaitMachineThenRun.
 */
package app.cylelio

class BeginCreateScheduleAction(
    private val viewModel: CyleLioViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        viewModel.awaitMachineThenRun(ScheduleCreateStep(viewModel, 4))
    }
}
