/*
 * Immutable screen state: one item list per filter section plus the apply button's enabled flag.
 * The ViewModel republishes copies of it.
 */
package app.dorbevik

import app.filter.ui.IntensityLevelFilterUiItem
import app.filter.ui.SizeFilterUiItem

data class Content(
    val drinkSizeFilterItemsList: List<SizeFilterUiItem>,
    val capsuleSizeFilterItemsList: List<SizeFilterUiItem>,
    val intensityLevelFilterItemsList: List<IntensityLevelFilterUiItem>,
    val flavourProfileFilterItemsList: List<*>,
    val isApplyFiltersButtonEnabled: Boolean,
)
