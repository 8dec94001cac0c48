/*
 * Groups a space's id, systems, region, backend URL, identity provider and country.
 */
package app.config

data class Space(
    val spaceId: String,
    val unitSystem: String,
    val electricSystem: String,
    val deviceRegion: String,
    val backendBaseUrl: String,
    val identityProvider: String,
    val country: Country
)
