/*
 * Wraps a SettingsAction as a keyed list item whose key defaults to the action's name.
 */
package settings

import app.drink.SettingsAction
import app.list.Keyed

data class SettingsActionItem @JvmOverloads constructor(
    val settingsAction: SettingsAction,
    val uniqueId: String = settingsAction.name
) : Keyed {
    override fun getKey() = uniqueId
}
