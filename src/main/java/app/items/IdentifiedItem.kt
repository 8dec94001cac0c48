/*
 * List item whose key is its sortKey as text, so equal sort keys give equal keys.
 */
package app.items

import app.list.Keyed

class IdentifiedItem(
    @JvmField val sortKey: Int,
    @JvmField val columnCount: Int,
    @JvmField val rowCount: Int,
    @JvmField val label: String?,
) : Keyed {

    private val uniqueId: String = sortKey.toString()

    override fun getKey(): String = uniqueId
}
