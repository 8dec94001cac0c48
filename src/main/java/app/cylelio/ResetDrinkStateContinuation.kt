/*
 * Runs CyleLioTooltipsSeenWriter with true on the IO dispatcher, then sets selectedIndex to -1 and
 * emits ReadyState.
 */
package app.cylelio

import app.tooltips.CyleLioTooltipsSeenWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CyleLioViewModel.resetDrinkState() {
    withContext(Dispatchers.IO) {
        CyleLioTooltipsSeenWriter(brewController, true)()
    }
    selectedIndex = -1
    emitEvent(ReadyState())
}
