/*
 * Loads barista features for the given mode from the view model's recommendation source, moving
 * the call onto the IO dispatcher and suspending the caller until it finishes.
 */
package app.cylelio

import app.io.loadBaristaFeatures
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BaristaModeUpdater(
    private val viewModel: CyleLioViewModel,
    private val mode: BaristaMode
) {
    suspend fun update(): Any? {
        return withContext(Dispatchers.IO) { viewModel.recommendationSource.loadBaristaFeatures(mode) }
    }
}
