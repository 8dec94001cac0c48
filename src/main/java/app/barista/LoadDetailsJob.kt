/*
 * Fetches barista features for the given mode from the recommendations source on the IO dispatcher
 * and returns the result.
 */
package app.barista

import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDetailsJob(private val viewModel: BaristaModeViewModel, private val mode: BaristaMode) {
    suspend fun run() = withContext(Dispatchers.IO) {
        viewModel.recommendationsRepository.source.fetchBaristaFeatures(mode)
    }
}
