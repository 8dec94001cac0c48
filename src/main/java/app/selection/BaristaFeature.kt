/*
 * Holds a feature's name and an optional icon URL.
 */
package app.selection

data class BaristaFeature(
    val name: String,
    val iconUrl: String?
)
