/*
 * Defines Input, the screen state that AddManuallyViewModel copies on each update.
 */
package app.setup.ui

import common.CustomTabIntentFactory

data class Input(
    val deviceIcon: Int,
    val isConnecting: Boolean,
    val canConnect: Boolean,
    val errorState: CustomTabIntentFactory,
    override var events: List<UiEvent> = emptyList(),
) : WifiAddManuallyState()
