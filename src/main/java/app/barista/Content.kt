package app.barista

import app.drink.BaristaDrinksContainer
import app.selection.BaristaFeature
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode

/** The barista mode details screen's content: the mode, its features and its three drinks. */
data class Content(
    val mode: BaristaMode,
    val recommendations: List<BaristaFeature>,
    val drinks: BaristaDrinksContainer?,
)
