/*
 * Each invocation calls startMonitoring on the owner before returning a new flow, so every flow it
 * creates is preceded by that call.
 */
package app.connection

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** Создаёт потоки для [DeviceConnectionMonitor]: при [mode] 0 — поток состояния, иначе — поток событий. */
internal class StateFlowFactory(private val owner: DeviceConnectionMonitor, private val mode: Int ) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                owner.startMonitoring()
                // The state flow starts out as Disconnected.
                MutableStateFlow(Disconnected())
            }
            else -> {
                owner.startMonitoring()
                MutableSharedFlow<ConnectLoading>()
            }
        }
    }
}
