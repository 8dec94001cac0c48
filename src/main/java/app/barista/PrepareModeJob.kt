/*
 * Returns the mode's drink container from analytics.runOnIo, cast to a nullable
 * BaristaDrinksContainer.
 */
package app.barista

import app.drink.BaristaDrinksContainer
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode

class PrepareModeJob(private val viewModel: BaristaModeViewModel, private val mode: BaristaMode) {
    suspend fun run() = viewModel.analytics.runOnIo(mode) as BaristaDrinksContainer?
}
