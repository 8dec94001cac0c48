/*
 * Holds a country's code, name, supported languages and an optional flag resource.
 */
package app.config

data class Country(
    val countryCode: String,
    val countryName: String,
    val supportedLanguages: List<String>,
    val flagRes: Int?)
