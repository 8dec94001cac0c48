/*
 * Completes the safety agreement by storing the seen flag on the IO dispatcher, then logging
 * analytics and emitting an accepted result.
 */
package app.ixrefen

import app.household.sync.SetBrewSafetySeen
import analytics.event.SafetyWarningUnderstoodEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IxreFenInitLambda(ixreFenViewModel: IxreFenViewModel) {
    withContext(Dispatchers.IO) {
        SetBrewSafetySeen(ixreFenViewModel.preferences, true)()
    }
    // withContext suspends until the write finishes, so this runs only after the flag is stored.
    ixreFenViewModel.trackEvent(SafetyWarningUnderstoodEvent())
    ixreFenViewModel.emitEvent(SetResult(true))
}
