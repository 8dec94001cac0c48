package app.connection

/** The machine connection that [DeviceConnectionMonitor] publishes; [Connected] carries the brewing button settings. */
sealed class ConnectionState {
    /** The brewing button settings could not be read; the read is retried. */
    class BREWING_SETTINGS_ERROR : ConnectionState()
}

/** No machine is connected (none paired, still connecting, or its state is unknown), or it isn't observed. */
class Disconnected : ConnectionState()

/** The machine is off its Wi-Fi. */
class ConnectionErrorState : ConnectionState()

/** The event that the monitor's event flow carries. */
object ConnectLoading
