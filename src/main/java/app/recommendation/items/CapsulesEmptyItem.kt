/*
 * Keyed placeholder item for the empty capsule list, with a fixed key.
 */
package app.recommendation.items

import app.list.Keyed

data class CapsulesEmptyItem(
    val uniqueId: String = "capsulesEmptyItem"
) : Keyed {
    override fun getKey(): String = uniqueId
}
