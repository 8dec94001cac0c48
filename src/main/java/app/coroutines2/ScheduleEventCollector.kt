/*
 * Casts the handler's target to ViewBindingProperty, throwing ClassCastException otherwise, then
 * suspends while collecting its events.
 */
package app.coroutines2

import app.binding.ViewBindingProperty
import app.brew2.DeviceCommandHandler
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ScheduleEventCollector(
    target: DeviceCommandHandler,
) =
    target.target.let {
        (it as ViewBindingProperty<*, *>)
    }.collectEvents()
