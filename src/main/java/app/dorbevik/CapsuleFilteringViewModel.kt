/*
 * Keeps the capsule filtering screen's selections. For each filter kind it holds a list of UI
 * items, the current pick and the pick the screen opened with. Each onXSelected call toggles the
 * tapped item in its list and updates the pick. If the current state is Content, it then
 * republishes that state through setErrorMessage with the new list, and enables the apply button
 * only when some pick differs from its saved one. Apply emits the current picks as ApplyFilters,
 * and toolbar back emits the saved ones.
 */
package app.dorbevik

import app.core.BaseViewModel
import app.filter.ui.IntensityLevelFilterUiItem
import app.filter.ui.SizeFilterUiItem
import app.filter.ui.FlavourProfileFilterUiItem
import com.taltevio.jde.samba.ui.shared.selections.SelectableItem
import com.taltevio.jde.samba.ui.screens.capsulefiltering.FilterResult

class CapsuleFilteringViewModel : BaseViewModel() {

    /**
     * The lists behind each section. While a list is null, a tap still sets the pick to the tapped
     * item but publishes nothing.
     */
    var flavourProfileItems: List<FlavourProfileFilterUiItem>? = null
    var intensityLevelItems: List<IntensityLevelFilterUiItem>? = null


    /**
     * Current picks. Apply returns their itemValue, which is null for a section with nothing
     * picked.
     */
    var drinkSizeFilter: SelectableItem.DrinkSizeFilterItem? = null
    var capsuleSizeFilter: SelectableItem.CapsuleSizeFilterItem? = null
    var intensityLevelFilter: SelectableItem.IntensityLevelFilterItem? = null
    var flavourProfileFilter: SelectableItem.FlavourProfileFilterItem? = null

    var capsuleSizeItems: List<SizeFilterUiItem>? = null

    /**
     * Picks the screen opened with. hasPendingChanges compares against these, and toolbar back
     * returns them.
     */
    var savedDrinkSizeFilter: SelectableItem.DrinkSizeFilterItem? = null
    var savedCapsuleSizeFilter: SelectableItem.CapsuleSizeFilterItem? = null
    var savedIntensityLevelFilter: SelectableItem.IntensityLevelFilterItem? = null
    var savedFlavourProfileFilter: SelectableItem.FlavourProfileFilterItem? = null
    var drinkSizeItems: List<SizeFilterUiItem>? = null

    /**
     * The tapped item flips and every other item becomes unselected. For example, with A selected
     * and B not, tapping B gives A false and B true, and tapping B again gives both false.
     */
    fun onCapsuleSizeSelected(filterItem: SelectableItem.CapsuleSizeFilterItem) {
        val updatedItems = capsuleSizeItems?.map {
            val itemFilter = it.filterItem
            val isSelected = !it.isSelected && filterItem.equals(itemFilter)
            SizeFilterUiItem(itemFilter, it.uniqueId, isSelected)
        }

        this.capsuleSizeItems = updatedItems

        // The selection follows the list rule above: the tapped filter when the list shows it
        // selected, else none, so the list and the filter field stay in step.
        val newSelectedFilter = if (updatedItems?.none { it.isSelected && it.filterItem == filterItem } == true) null else filterItem

        // If capsuleSizeItems is null, the check above is not true, so the pick becomes the tapped
        // item.
        this.capsuleSizeFilter = newSelectedFilter

        val items = capsuleSizeItems
        if (items != null) {
            // Only a Content state is republished. For any other state the list and pick fields
            // are still updated, but nothing is emitted.
            val currentState = errorMessageState.value as? Content
            if (currentState != null) {
                val updatedState = currentState.copy(
                    capsuleSizeFilterItemsList = items,
                    isApplyFiltersButtonEnabled = hasPendingChanges()
                )
                setErrorMessage(updatedState)
            }
        }
    }

    /**
     * Applies the same toggle and publishing steps as capsule size to the drink size list and
     * pick.
     */
    fun onDrinkSizeSelected(filterItem: SelectableItem.DrinkSizeFilterItem) {
        val updatedItems = drinkSizeItems?.map {
            val itemFilter = it.filterItem
            val isSelected = !it.isSelected && filterItem.equals(itemFilter)
            SizeFilterUiItem(itemFilter, it.uniqueId, isSelected)
        }

        this.drinkSizeItems = updatedItems

        val newSelectedFilter = if (updatedItems?.none { it.isSelected && it.filterItem == filterItem } == true) null else filterItem

        this.drinkSizeFilter = newSelectedFilter

        val currentItems = drinkSizeItems
        if (currentItems != null) {
            val currentState = errorMessageState.value as? Content
            if (currentState != null) {
                val updatedState = currentState.copy(
                    drinkSizeFilterItemsList = currentItems,
                    isApplyFiltersButtonEnabled = hasPendingChanges()
                )
                setErrorMessage(updatedState)
            }
        }
    }


    /**
     * Applies the same toggle and publishing steps as capsule size to the intensity list and pick.
     */
    fun onIntensityLevelSelected(filterItem: SelectableItem.IntensityLevelFilterItem) {
        val updatedItems = intensityLevelItems?.map {
                val itemFilter = it.filterItem
                val isSelected = !it.isSelected && filterItem.equals(itemFilter)
                IntensityLevelFilterUiItem(itemFilter, it.uniqueId, isSelected)
            }

        this.intensityLevelItems = updatedItems

        val newSelectedFilter =
            if (updatedItems?.none { it.isSelected && it.filterItem == filterItem } == true) null else filterItem

        this.intensityLevelFilter = newSelectedFilter

        val items = intensityLevelItems
        if (items != null) {
            val currentState = errorMessageState.value as? Content
            if (currentState != null) {
                val updatedState = currentState.copy(
                    intensityLevelFilterItemsList = items,
                    isApplyFiltersButtonEnabled = hasPendingChanges()
                )
                setErrorMessage(updatedState)
            }
        }
    }

    /** Shows the lists (the screen's re-applied flavour pick). */
    fun updateState(content: Content) = updateContent(content)

    /** Hands the current picks back to the caller. */
    fun onApplyAndSaveFiltersButtonPressed() = emitEvent(
        ApplyFilters(
            FilterResult(
                drinkSizeFilter?.itemValue,
                capsuleSizeFilter?.itemValue,
                intensityLevelFilter?.itemValue,
                flavourProfileFilter?.itemValue,
            ),
        ),
    )

    /** Leaving by the toolbar hands back the filters the screen was opened with. */
    fun onToolbarBackPressed() = emitEvent(
        ApplyFilters(
            FilterResult(
                savedDrinkSizeFilter?.itemValue,
                savedCapsuleSizeFilter?.itemValue,
                savedIntensityLevelFilter?.itemValue,
                savedFlavourProfileFilter?.itemValue,
            ),
        ),
    )

    /**
     * Compares each pair with equals, so returning to the saved pick, or both being null, counts
     * as unchanged.
     */
    fun hasPendingChanges(): Boolean {
        return drinkSizeFilter != savedDrinkSizeFilter ||
                capsuleSizeFilter != savedCapsuleSizeFilter ||
                intensityLevelFilter != savedIntensityLevelFilter ||
                flavourProfileFilter != savedFlavourProfileFilter
    }
}
