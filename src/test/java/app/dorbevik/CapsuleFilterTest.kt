/*
 * Drives CapsuleFilteringViewModel without its fragment. openedOnLungo fills the four filter lists
 * from FilterDefaults, records Lungo as the saved drink-size filter and picks it, then publishes
 * the first Content. Each test toggles chips through the on…Selected methods and reads the current
 * Content back from errorMessageState, where isApplyFiltersButtonEnabled follows whether the picks
 * differ from the saved filter. Events leave through eventFlow and are read only after the main
 * looper has been idled.
 */
package app.dorbevik

import android.os.Looper
import app.filter.ui.SizeFilterUiItem
import app.selection.IntensityLevel
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.ui.screens.capsulefiltering.FilterResult
import com.taltevio.jde.samba.ui.shared.selections.SelectableItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job D5: the capsule filter opens on the filters in use; a chip toggles, Apply is offered only while
 * the picks differ from those, and Apply or the toolbar's back hands the picks (or the old ones) back.
 */
@RunWith(RobolectricTestRunner::class)
class CapsuleFilterTest {

    /** Opens the screen as its fragment does, on a filter with Lungo picked. */
    private fun openedOnLungo() = CapsuleFilteringViewModel().apply {
        drinkSizeItems = FilterDefaults.sizeFilters
        capsuleSizeItems = FilterDefaults.capsuleSizeFilters
        intensityLevelItems = FilterDefaults.intensityFilters
        flavourProfileItems = FilterDefaults.flavourProfileFilters
        // Set before the pick, because this saved filter is what the picks are compared with and
        // what the toolbar's back hands back.
        savedDrinkSizeFilter = drinkSize(DrinkSize.LUNGO)
        onDrinkSizeSelected(drinkSize(DrinkSize.LUNGO))
        // The four lists are non-null because they were assigned just above; hasPendingChanges()
        // is false here, and the first test asserts that as a disabled Apply button.
        updateContent(Content(drinkSizeItems!!, capsuleSizeItems!!, intensityLevelItems!!, flavourProfileItems!!, hasPendingChanges()))
    }

    /**
     * Looks the chip up by its DrinkSize value in FilterDefaults.sizeFilters; first throws
     * NoSuchElementException if no chip has that size.
     */
    private fun CapsuleFilteringViewModel.drinkSize(size: DrinkSize) =
        FilterDefaults.sizeFilters.first { (it.filterItem as SelectableItem.DrinkSizeFilterItem).itemValue == size }.filterItem as SelectableItem.DrinkSizeFilterItem

    /**
     * An unchecked cast: it throws ClassCastException if the state holds anything other than
     * Content.
     */
    private val CapsuleFilteringViewModel.content get() = errorMessageState.value as Content

    /**
     * Gives the uniqueId of each selected chip in list order; for example, Lungo picked gives
     * ["LUNGO"].
     */
    private fun List<SizeFilterUiItem>.selected() = filter { it.isSelected }.map { it.uniqueId }

    @Test
    fun applyIsOfferedOnlyWhileThePicksDifferAndHandsThemBack() {
        val viewModel = openedOnLungo()
        assertEquals(listOf("LUNGO"), viewModel.content.drinkSizeFilterItemsList.selected())
        assertFalse(viewModel.content.isApplyFiltersButtonEnabled)

        // Picking another size replaces Lungo rather than adding to it, and Espresso differs from
        // the saved Lungo.
        viewModel.onDrinkSizeSelected(viewModel.drinkSize(DrinkSize.ESPRESSO))
        assertEquals(listOf("ESPRESSO"), viewModel.content.drinkSizeFilterItemsList.selected())
        assertTrue(viewModel.content.isApplyFiltersButtonEnabled)

        // Picking the selected size again clears it. An empty pick still differs from the saved
        // Lungo, so Apply stays on.
        viewModel.onDrinkSizeSelected(viewModel.drinkSize(DrinkSize.ESPRESSO))
        assertEquals(emptyList<String>(), viewModel.content.drinkSizeFilterItemsList.selected())
        assertTrue(viewModel.content.isApplyFiltersButtonEnabled)

        // Back on Lungo, the picks match the saved ones again, so Apply turns off.
        viewModel.onDrinkSizeSelected(viewModel.drinkSize(DrinkSize.LUNGO))
        assertFalse(viewModel.content.isApplyFiltersButtonEnabled)

        val nine = FilterDefaults.intensityFilters.first { it.filterItem.itemValue == IntensityLevel.INTENSITY_9 }.filterItem
        viewModel.onIntensityLevelSelected(nine)
        assertEquals(listOf("INTENSITY_9"), viewModel.content.intensityLevelFilterItemsList.filter { it.isSelected }.map { it.uniqueId })
        assertTrue(viewModel.content.isApplyFiltersButtonEnabled)

        // The expected result carries Lungo and intensity 9, with null for the two filters left
        // unpicked.
        viewModel.onApplyAndSaveFiltersButtonPressed()
        // Runs any work posted to the main looper before eventFlow is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            ApplyFilters(FilterResult(DrinkSize.LUNGO, null, IntensityLevel.INTENSITY_9, null)),
            runBlocking { viewModel.eventFlow.first() },
        )
    }

    @Test
    fun theToolbarsBackHandsTheOldFiltersBack() {
        val viewModel = openedOnLungo()
        // Ristretto is picked but never applied, so back hands over the saved Lungo, not
        // Ristretto.
        viewModel.onDrinkSizeSelected(viewModel.drinkSize(DrinkSize.RISTRETTO))
        viewModel.onToolbarBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ApplyFilters(FilterResult(DrinkSize.LUNGO)), runBlocking { viewModel.eventFlow.first() })
    }
}
