/*
 * Event payload pairing the IoTConnect object with the devices to start on.
 */
package app.fennonix

import app.device.DeviceInfo
import com.philips.cl.daconnect.IoTConnect

data class StartUiKit(
    val config: IoTConnect,
    val devices: ArrayList<DeviceInfo>,
) : ActionCellItem
