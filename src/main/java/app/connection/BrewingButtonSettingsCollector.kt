/*
 * Streams the brewing button settings port from the drink repository's rinse service into the
 * caller's collector through forwarding and mapping flows, and restarts the stream after every
 * failure with a delay that grows with the attempt count taken from the monitor.
 */
package app.connection

import app.flow2.ForwardingFlow
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import flowutil.FlowCollectorAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.retryWhen
import logging.AppLogger
import drinks.DrinkRepository

class BrewingButtonSettingsCollector(
    private val monitor: DeviceConnectionMonitor
) {

    suspend operator fun invoke(collector: FlowCollector<ConnectionState>) {
        // The cast assumes the config holder holds the drink repository and throws ClassCastException
        // otherwise.
        val session = monitor.settingsStore.target as DrinkRepository
        val repository = session.config
        val portFlow: Flow<Port> = repository.rinseService.api.observeBrewingButtonSettings()
        ForwardingFlow(MappedFlow(portFlow, repository, 0), session, 1)
            .retryWhen { throwable, attempt ->
                AppLogger.e(throwable)
                AppLogger.e("Failed to fetch brewing buttons settings, retrying...")

                // failures are reported to the outer collector, not to the retrying flow
                collector.emit(ConnectionState.BREWING_SETTINGS_ERROR())

                // Attempt counts from zero, so the first three retries wait 100 ms, the next three
                // wait 5 s and all later ones wait 30 s.
                val delay = monitor.getRetryDelay(attempt)
                delay(delay)

                // Always true, so retries never stop on their own.
                true
            }
            .collect(FlowCollectorAdapter(collector, 2))
    }
}
