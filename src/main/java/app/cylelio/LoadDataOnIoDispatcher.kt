/*
 * Reads the view model's tooltipsSeenReader, wraps it in a CyleLioTooltipsSeenReader, invokes that
 * on the IO dispatcher and returns its result.
 */
package app.cylelio

import app.tooltips.CyleLioTooltipsSeenReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDataOnIoDispatcher(
    private val viewModel: CyleLioViewModel
) {
    suspend operator fun invoke(): Any? {
        val tooltipsSeenReader = viewModel.tooltipsSeenReader
        return withContext(Dispatchers.IO) {
            CyleLioTooltipsSeenReader(tooltipsSeenReader)()
        }
    }
}
