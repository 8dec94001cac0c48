/*
 * Either reports a schedule as created or starts the creation steps, depending on the view model's
 * capsule set.
 */
package app.cylelio

class CreateScheduleAction(
    private val viewModel: CyleLioViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // With a full set, only the event is emitted. Otherwise a note is applied and a
        // ScheduleCreateStep built with 3 is handed to awaitMachineThenRun.
        if (viewModel.hasFullCapsuleSet()) {
            viewModel.emitEvent(ScheduleCreatedEvent())
        } else {
            viewModel.applyDrinkNote("drink_schedule_create_begin")
            viewModel.awaitMachineThenRun(
                ScheduleCreateStep(viewModel, 3),
            )
        }
    }
}
