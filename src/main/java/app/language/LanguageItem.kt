/*
 * Language list entry; its Keyed key is uniqueId, not the language or selection.
 */
package app.language

import app.config.LanguageOption
import app.list.Keyed

data class LanguageItem(
    val language: LanguageOption,
    val uniqueId: String,
    val isSelected: Boolean
) : Keyed {

    override fun getKey() = uniqueId
}
