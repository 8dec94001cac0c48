/*
 * Holds a device's reported state as strings and flags, with a second constructor that builds
 * those strings from Version, Locale and TimeZone values.
 */
package com.philips.cl.daconnect.device_control.model

import androidx.annotation.Keep
import com.philips.cl.daconnect.device_management.model.Version
import com.philips.cl.daconnect.extensions.toStringWithDashDelimiter
import androidx.annotation.Keep as SerializerMarker
import java.util.Locale
import java.util.TimeZone

@Keep
data class Reported @SerializerMarker constructor(
    val powerOn: Boolean,
    val productError: String?,
    val productState: ProductState,
    val isConnected: Boolean,
    val ncpFirmwareVersion: String,
    val hostFirmwareVersion: String,
    val locale: String,
    val timezoneIdentifier: String,
    val shouldFactoryReset: Boolean?,
    val subscriptionLevel: Int?,
    val ota : OsState?
) {
    /**
     * Each Version becomes its toString(), the Locale is passed through
     * toStringWithDashDelimiter(false), and the TimeZone becomes its id, such as Europe/Amsterdam;
     * all other arguments pass through unchanged.
     */
    constructor(
        powerOn: Boolean,
        productError: String?,
        productState: ProductState,
        isConnected: Boolean,
        ncpFirmwareVersion: Version,
        hostFirmwareVersion: Version,
        locale: Locale,
        timezone: TimeZone,
        shouldFactoryReset: Boolean?,
        subscriptionLevel: Int?,
        ota: OsState?
    ) : this(
        powerOn = powerOn,
        productError = productError,
        productState = productState,
        isConnected = isConnected,
        ncpFirmwareVersion = ncpFirmwareVersion.toString(),
        hostFirmwareVersion = hostFirmwareVersion.toString(),
        locale = locale.toStringWithDashDelimiter(false),
        timezoneIdentifier = timezone.id,
        shouldFactoryReset = shouldFactoryReset,
        subscriptionLevel = subscriptionLevel,
        ota = ota
    )
}
