/*
 * Screen state holding a device's name, image and service list, together with pending events and a
 * flag for whether setup is running.
 */
package app.device.ui

import androidx.annotation.DrawableRes
import com.philips.cl.daconnect.uikit.data.model.ui.UiService

internal data class OverviewWithServices(
    val deviceName: String,
    @DrawableRes val deviceImage: Int,
    val services: List<UiService>,
    override var events: List<Any>,
    val setupInProgress: Boolean,
) : ScreenState() {

    /**
     * Starts with no events and setup not in progress.
     */
    constructor(
        deviceName: String,
        @DrawableRes deviceImage: Int,
        services: List<UiService>,
    ) : this(deviceName, deviceImage, services, emptyList(), false)

    /**
     * Replaces the whole list rather than appending to it.
     */
    override fun updateEvents(events: ArrayList<Any>) {
        this.events = events
    }
}
