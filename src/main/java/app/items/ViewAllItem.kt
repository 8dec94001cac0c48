/*
 * View-all list entry whose key defaults to a fixed string.
 */
package app.items

import app.list.Keyed

internal data class ViewAllItem(
    private val uniqueId: String = "viewAllItem"
) : Keyed {

    override fun getKey(): String = uniqueId
}
