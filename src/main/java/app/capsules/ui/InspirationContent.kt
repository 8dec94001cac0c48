package app.capsules.ui

import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.ui.screens.capsulefiltering.FilterResult

data class InspirationContent(
    val capsules: List<Capsule>,
    val filters: FilterResult,
) {
    /**
     * Shortened class name in the text; equality still comes from the data class.
     */
    override fun toString(): String = "Content(capsules=$capsules, filters=$filters)"
}
