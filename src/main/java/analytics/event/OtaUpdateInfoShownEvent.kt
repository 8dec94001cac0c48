/*
 * Analytics event logged when update info is shown. It has no parameters and a fixed default name.
 */
package analytics.event

data class OtaUpdateInfoShownEvent(
    override val eventName: String = "ota_update_info_shown"
) : AnalyticsEvent() {
    override val eventParameters: Map<String, Any?>
        get() = emptyMap()

    override fun toString(): String = "OtaUpdateInfoShown(eventName=$eventName)"
}
