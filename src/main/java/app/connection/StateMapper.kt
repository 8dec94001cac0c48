/*
 * Pairs an app state with a Boolean, leaving both unchanged.
 */
package app.connection

import appstate.AppState

object StateMapper {
    suspend operator fun invoke(appState: AppState, value: Boolean): Pair<AppState, Boolean> {
        return Pair(appState, value)
    }
}
