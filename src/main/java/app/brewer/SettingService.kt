package app.brewer

import com.taltevio.jde.samba.data.remote.iot.MachineSource

/** A machine service that also writes a setting: the value goes to the machine as its control command. */
class SettingService(val api: MachineSource) {
    suspend fun set(value: Long) = api.sendControlCommand(value)
}
