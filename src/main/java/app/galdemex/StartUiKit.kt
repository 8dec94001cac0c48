package app.galdemex

import app.device.DeviceInfo
import com.philips.cl.daconnect.IoTConnect

/**
 * Launch the IOT UI Kit.
 */
data class StartUiKit(val config: IoTConnect, val devices: ArrayList<DeviceInfo>) : GaldeMexEvent
