/*
 * Converts a device shadow document into the domain DeviceState. It maps the reported section
 * field by field, takes only powerOn from the desired section and carries the document's
 * localDateTime. A missing reported section or field falls back to a default instead of failing:
 * false for power and connection, 0.0.0 for both firmware versions and UNDEFINED for product
 * state. Error, factory reset and subscription fields pass through as nullable values.
 */
package com.philips.cl.daconnect.device_control.mappers

import com.philips.cl.daconnect.device_control.model.Desired
import com.philips.cl.daconnect.device_control.model.DeviceState
import com.philips.cl.daconnect.device_control.model.OsState
import com.philips.cl.daconnect.device_control.model.ProductState
import com.philips.cl.daconnect.device_control.model.Reported
import com.philips.cl.daconnect.device_control.model.internal.DeviceShadowDocument
import com.philips.cl.daconnect.device_management.model.Version

import java.util.Locale
import java.util.TimeZone

internal class DeviceShadowToStateMapper : Mappers.DeviceStateMapper {
    override fun toDomainModel(response: DeviceShadowDocument): DeviceState {
        // Product state is matched ignoring case, so a value that differs only in letter case
        // still finds its entry, and no match gives UNDEFINED. The ota value uses exact equality
        // and has no fallback, so an unmatched value becomes null.
        val reported = Reported(
            response.state.reported?.powerOn ?: false,
            response.state.reported?.productError,
            response.state.reported?.productState?.let { incomingState ->
                ProductState.entries.firstOrNull { it.value.equals(incomingState, ignoreCase = true) }
            } ?: ProductState.UNDEFINED,
            response.state.reported?.connected ?: false,
            Version.parse(response.state.reported?.ncpFirmwareVersion ?: "0.0.0"),
            Version.parse(response.state.reported?.hostFirmwareVersion ?: "0.0.0"),
            Locale.forLanguageTag(response.state.reported?.locale.toString()),
            TimeZone.getTimeZone(response.state.reported?.timezones?.iana.toString()),
            response.state.reported?.shouldFactoryReset,
            response.state.reported?.subscriptionLevel,
            response.state.reported?.ota?.let { value -> OsState.entries.firstOrNull { it.value == value } }
        )
        // Null when either the desired section or its powerOn field is absent.
        val desired = Desired(response.state.desired?.powerOn)
        return DeviceState(reported, desired, response.localDateTime)
    }
}
