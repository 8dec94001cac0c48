/*
 * Collects the view model's eventsSource flow into a ViewFlowCollector bound to that view model,
 * suspending meanwhile.
 */
package app.device.ui

import app.flow2.ViewFlowCollector as EventCollector
import kotlinx.coroutines.CoroutineScope

class DeviceFlowCollector(private val owner: DeviceOverviewViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.eventsSource().collect(
            EventCollector(owner, 6)
        )
    }
}
