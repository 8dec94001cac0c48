package bundles

import com.philips.cl.daconnect.IoTConnect

/** Holds the IoT connection that the graph hands on. */
class IoTConnectHolder {
    lateinit var ioTConnect: IoTConnect
}
