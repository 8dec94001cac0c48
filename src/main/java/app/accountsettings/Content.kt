/*
 * Holds the settings screen items and whether the user is primary.
 */
package app.accountsettings

data class Content(val items: List<Any>, val isPrimaryUser: Boolean)
