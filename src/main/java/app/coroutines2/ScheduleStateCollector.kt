/*
 * Casts the holder's property to ViewBindingProperty, throwing ClassCastException otherwise, then
 * suspends while collecting its state.
 */
package app.coroutines2

import app.binding.ViewBindingProperty
import app.config.ConfigHolder
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ScheduleStateCollector(
    other: ConfigHolder,
) =
    with(other.property as ViewBindingProperty<*, *>) { collectState() }
