/*
 * Pairs a device state with an index, and compares and hashes by the index alone, so two wrappers
 * with index 0 but different states are equal.
 */
package app.remote.observe

import com.philips.cl.daconnect.device_control.model.DeviceState

internal data class DeviceStateWrapper(
    val index: Int = 0,
    val state: DeviceState? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as DeviceStateWrapper
        if (index != other.index) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Returns the index so the hash stays consistent with equals, which ignores state.
        return index
    }
}
