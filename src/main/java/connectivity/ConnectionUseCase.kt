package connectivity

import app.connection.DeviceConnectionMonitor

/** Use case over the machine connection monitor. */
class ConnectionUseCase(
    val deviceConnectionMonitor: DeviceConnectionMonitor
)
