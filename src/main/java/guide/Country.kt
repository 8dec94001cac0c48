/*
 * Lists the supported countries, each with a numeric key, a country code and an optional flag
 * drawable.
 */
package guide

import com.jdecoffee.lorbarista.R

enum class Country(val key: Int, val countryCode: String, val flagRes: Int? = null) {
    FRANCE(0, "FR", R.drawable.ic_flag_france_small),
    SPAIN(1, "ES", R.drawable.ic_flag_spain_small);

    companion object
}
