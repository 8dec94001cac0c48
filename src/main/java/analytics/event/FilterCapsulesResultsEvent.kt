/*
 * Records the capsule filter a user applied: four string choices become a fixed-name event whose
 * parameters mirror them under snake_case keys.
 */
package analytics.event

data class FilterCapsulesResultsEvent(
    val coffeeType: String,
    val capsuleSize: String,
    val intensityLevel: String,
    val flavourProfile: String
) : AnalyticsEvent() {

    override val eventName: String = "filter_capsules_results"

    /**
     * Built once at construction, so copy(coffeeType = "x") builds a fresh map with coffee_type =
     * "x"; empty strings are passed through unchanged.
     */
    override val eventParameters: Map<String, String> = mapOf(
        "coffee_type" to coffeeType,
        "capsule_size" to capsuleSize,
        "intensity_level" to intensityLevel,
        "flavour_profile" to flavourProfile
    )

    override fun toString(): String =
        "FilterCapsulesResults(eventName=$eventName, coffeeType=$coffeeType, capsuleSize=$capsuleSize, " +
            "intensityLevel=$intensityLevel, flavourProfile=$flavourProfile)"
}
