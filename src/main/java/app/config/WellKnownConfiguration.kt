/*
 * Holds authorization, guest authorization and profile URLs plus a list of spaces.
 */
package app.config

data class WellKnownConfiguration(
    val authorizationUrl: String,
    val guestAuthorizationUrl: String,
    val profileUrl: String,
    val spaces: List<Space>)
