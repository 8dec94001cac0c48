/*
 * Overview state for a device without services, carrying its pending events.
 */
package app.device.ui

data class OverviewWithoutServices(
    val deviceName: String,
    val deviceImage: Int,
    override var events: List<Any>,
    val setupInProgress: Boolean
) : ScreenState()
