/*
 * Retry predicate for the machine connection status flow: it reports UNKNOWN_ERROR downstream,
 * then suspends for the monitor's delay for this attempt before allowing the retry.
 */
package app.connection

import app.device3.ConnectionState2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class ConnectionRetryHandler(
    private val monitor: DeviceConnectionMonitor
) : suspend (FlowCollector<ConnectionState2>, Throwable, Long) -> Boolean {

    override suspend operator fun invoke(collector: FlowCollector<ConnectionState2>, throwable: Throwable, attempt: Long): Boolean {
        AppLogger.e("Machine connection status flow failed, retrying...")

        collector.emit(ConnectionState2.UNKNOWN_ERROR)

        val delay = monitor.getRetryDelay(attempt)
        delay(delay)

        // Always true, so retrying never gives up.
        return true
    }
}
