/*
 * Holds the state the country selection screen draws: the countries to list, whether continue is
 * enabled, and the chosen code, if any. It is one of the NavigationArgs variants a listener
 * switches on, with value equality written by hand over all three fields.
 */
package app.navigation

import app.config.Country

class CountrySelectionContent(
    val isContinueEnabled: Boolean,
    val availableCountries: List<Country>,
    val chosenCountryCode: String?,
) : NavigationArgs {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is CountrySelectionContent -> return false
            availableCountries != other.availableCountries -> return false
            isContinueEnabled != other.isContinueEnabled -> return false
            chosenCountryCode != other.chosenCountryCode -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31 multiplier. A null chosen code adds 0, so instances that are equal by
        // equals always hash alike.
        val d = (availableCountries.hashCode() * 31 + isContinueEnabled.hashCode()) * 31
        return d + (chosenCountryCode?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "Content(availableCountries=" + availableCountries +
            ", isContinueEnabled=" + isContinueEnabled +
            ", chosenCountryCode=" + chosenCountryCode +
            ")"
}
