/*
 * Turns connection input into emissions on the given collector, in one of two modes. In mode 0 it
 * takes a Boolean: true subscribes to the machine's connection-status stream, mapped to
 * ConnectionState2 and retried through ConnectionRetryHandler, and false emits nothing. Any other
 * mode takes a single ConnectionState2 and emits the connection state that matches it.
 */
package app.connection

import app.device3.ConnectionState2
import com.taltevio.jde.samba.data.remote.iot.models.ConnectionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.retryWhen

class ConnectionStatusFlow(private val mode: Int,private val state: DeviceConnectionMonitor) {
    // При mode 0 value — флаг наблюдения за подключением, иначе — статус подключения
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any) {
        when (mode) {
            0 -> {
              // The cast throws if value is not a Boolean in mode 0.
              val flow: Flow<Any?> = if (value as Boolean) {
                  val repository = state.deviceRepository.repository
                  // The status stream is read through the repository's descalingService api.
                  val statusFlow: Flow<ConnectionStatus> = repository.descalingService.api.observeConnectionStatus()
                  (MappedFlow(statusFlow, repository, 1) as Flow<ConnectionState2>)
                      .retryWhen(ConnectionRetryHandler(state))
              } else {
                  emptyFlow()
              }
                collector.emitAll(flow)
            }
            else ->{
                val status = value as ConnectionState2
                val stateFlow: Flow<Any?> = when (status) {
                    // Both a live connection and an update in progress load brewing-button
                    // settings through BrewingButtonSettingsCollector, inside a fresh flow.
                    ConnectionState2.CONNECTED, ConnectionState2.UPDATE_IN_PROGRESS -> {
                        flow { BrewingButtonSettingsCollector(state)(this) }
                    }
                    // These three statuses all collapse to Disconnected, while only NO_WIFI yields
                    // ConnectionErrorState.
                    ConnectionState2.NOT_CONNECTED,
                    ConnectionState2.STILL_CONNECTING,
                    ConnectionState2.UNKNOWN_ERROR -> flowOf(Disconnected())
                    ConnectionState2.NO_WIFI -> flowOf(ConnectionErrorState())
                }
                collector.emitAll(stateFlow)
            }
        }
    }
}
