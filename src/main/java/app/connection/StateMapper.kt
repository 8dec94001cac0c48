package app.connection

import appstate.AppState
import app.util.KeyValue

object StateMapper {
    /**
     * Only pairs the state with the flag; nothing is checked or changed.
     */
    suspend operator fun invoke(appState: AppState, value: Boolean): KeyValue<AppState, Boolean> {
        return KeyValue(appState, value)
    }
}
