/*
 * Builds the capsule filter screen from three grid lists whose taps hand typed items to the view
 * model, then restores earlier choices that the host activity's intent carries as a FilterResult
 * under "filters". It first seeds the view model's four item lists from FilterDefaults. For each
 * saved value it finds the matching item and replays it through the same handler a tap would call.
 * It then publishes one FilterContent that holds all four lists and the apply button's enabled
 * flag. The adapters are attached before super.onViewCreated is called, and the toolbar and apply
 * button listeners are wired last.
 */
package com.taltevio.jde.samba.ui.screens.capsulefiltering

import app.adapter.ItemLimiter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.dorbevik.ApplyFilters
import app.dorbevik.CapsuleFilteringViewModel
import app.dorbevik.Content as FilterContent
import app.dorbevik.FilterDefaults
import app.dorbevik.FilteringFragmentBase
import app.dorbevik.FragmentCapsuleFilteringBinder
import app.binding.FragmentCapsuleFilteringBinding
import com.taltevio.jde.samba.ui.shared.selections.SelectableItem
import com.jdecoffee.lorbarista.R
import app.dorbevik.CapsuleFilteringObserver
import dagger.hilt.android.AndroidEntryPoint
import app.drinks.mapping.GridSpacingDecoration
import app.list.FactoryListAdapter as DelegatingAdapter
import delegates.IntensityLevelDelegate
import app.filter.ui.FlavourProfileFilterUiItem
import by.kirich1409.viewbindingdelegate.viewBinding
import app.marker.screenLayout
import extensions.applyNavigationInsets as setUpRootView
import extensions.setupToolbar as setUpToolbar

@AndroidEntryPoint
class CapsuleFilteringFragment : FilteringFragmentBase<FilterContent, ApplyFilters>() {

    /**
     * Binds lazily from the fragment's view, casting the binder's result to
     * FragmentCapsuleFilteringBinding.
     */
    val binding by viewBinding({ view: View -> FragmentCapsuleFilteringBinder(view) as FragmentCapsuleFilteringBinding })

    override val viewModel: CapsuleFilteringViewModel by viewModels()

    override val screenName = "capsule_filtering"

    /**
     * The toolbar config and the callback each get their own CapsuleFilteringObserver, differing
     * only in the int passed with this fragment.
     */
    override val toolbarConfig =
        screenLayout(R.layout.fragment_capsule_filtering, CapsuleFilteringObserver(this, 0))

    override val callback = CapsuleFilteringObserver(this, 1)

    /**
     * Like the other two adapters, this is assigned only in onViewCreated, so reading it any
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var drinkSizeFilterAdapter: ItemLimiter

    // The view model under the name the compiled click handler (DorbeVikItemClickHandler) reads.
    fun getNavigator() = viewModel

    lateinit var capsuleSizeFilterAdapter: ItemLimiter

    lateinit var intensityLevelFilterAdapter: DelegatingAdapter

    /**
     * Only styles the toolbar and applies navigation insets to the root view, while list and
     * listener setup stays in onViewCreated.
     */
    override fun onViewReady() {
        with(binding) {
            toolbar.setUpToolbar()

            root.setUpRootView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The click lambda casts each reported model to DrinkSizeFilterItem without a check,
            // so this adapter relies on holding only that item type.
            drinkSizeFilterAdapter =
                ItemLimiter({ model ->
                    val flavourProfileItem =
                        model as SelectableItem.DrinkSizeFilterItem
                    viewModel.onDrinkSizeSelected(flavourProfileItem)
                })

            with(drinkSizeItems) {
                // The grid has three columns, and the decoration's spanCount is kept at the same 3
                // so spacing is laid out per column.
                layoutManager =
                    GridLayoutManager(requireContext(), 3)
                adapter = drinkSizeFilterAdapter
                addItemDecoration(
                    GridSpacingDecoration(
                        spanCount = 3,
                        spacing = resources.getDimensionPixelSize(R.dimen.spacing_1x),
                    ),
                )
            }

            // This mirrors the drink size adapter, except that models are cast to
            // CapsuleSizeFilterItem and routed to onCapsuleSizeSelected.
            capsuleSizeFilterAdapter =
                ItemLimiter({ model ->
                    val flavourProfileItem =
                        model as SelectableItem.CapsuleSizeFilterItem
                    viewModel.onCapsuleSizeSelected(flavourProfileItem)
                })

            with(capsuleSizeItems) {
                layoutManager =
                    GridLayoutManager(requireContext(), 3)
                adapter = capsuleSizeFilterAdapter
                addItemDecoration(
                    GridSpacingDecoration(
                        spanCount = 3,
                        spacing = resources.getDimensionPixelSize(R.dimen.spacing_1x),
                    ),
                )
            }

            // Intensity items go through a delegating adapter with a single
            // IntensityLevelDelegate, instead of the ItemLimiter used for the two size grids.
            intensityLevelFilterAdapter =
                DelegatingAdapter()
                    .apply {
                        addDelegate(
                            IntensityLevelDelegate(
                                callback = { model ->
                                    val flavourProfileItem =
                                        model as SelectableItem.IntensityLevelFilterItem
                                    viewModel.onIntensityLevelSelected(flavourProfileItem)
                                },
                            ),
                        )
                    }

            with(intensityLevelItems) {
                // There are seven intensity columns with wider spacing_2x gaps, and the spanCount
                // of 7 must match the layout manager's.
                layoutManager =
                    GridLayoutManager(requireContext(), 7)
                adapter = intensityLevelFilterAdapter
                addItemDecoration(
                    GridSpacingDecoration(
                        spanCount = 7,
                        spacing = resources.getDimensionPixelSize(R.dimen.spacing_2x),
                    ),
                )
            }

            // Called once all three adapters are attached and before any saved selection is
            // replayed.
            super.onViewCreated(view, savedInstanceState)

            // Reads from the activity's intent rather than the fragment's arguments, using the
            // typed getParcelable on API 33 and later. With no extras or no "filters" entry,
            // sheetData is null, and each lookup below then compares item values against null.
            val sheetData =
                requireActivity().intent.extras?.let { extras ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        extras.getParcelable("filters", FilterResult::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        extras.getParcelable<FilterResult>("filters")
                    }
                }
            // Every onViewCreated overwrites the view model's lists with the defaults, so
            // restoration always starts from FilterDefaults.
            viewModel.drinkSizeItems = FilterDefaults.sizeFilters
            viewModel.capsuleSizeItems = FilterDefaults.capsuleSizeFilters
            viewModel.intensityLevelItems = FilterDefaults.intensityFilters
            viewModel.flavourProfileItems = FilterDefaults.flavorProfileFilters

            val selectedSize = sheetData?.drinkSizeFilter
            // find takes the first item whose filterValue equals the saved size. With no match the
            // result is null and nothing is replayed.
            val selectedDrinkSizeItem =
                viewModel.drinkSizeItems?.find { item ->
                    item.filterItem.filterValue == selectedSize
                }

            // The as? cast yields null when the matched filterItem is not a DrinkSizeFilterItem,
            // which also skips the replay below.
            viewModel.savedDrinkSizeFilter =
                selectedDrinkSizeItem?.filterItem as? SelectableItem.DrinkSizeFilterItem
            // A matched size goes through onDrinkSizeSelected exactly as if the user had tapped
            // it.
            viewModel.savedDrinkSizeFilter?.let { drink ->
                viewModel.onDrinkSizeSelected(drink)
            }

            val selectedCapsuleSize = sheetData?.capsuleSizeFilter
            val selectedCapsuleSizeItem =
                viewModel.capsuleSizeItems?.find { item ->
                    item.filterItem.filterValue == selectedCapsuleSize
                }

            // This repeats the drink size steps for the capsule size, using the same safe cast and
            // the same replay through the tap handler.
            viewModel.savedCapsuleSizeFilter =
                selectedCapsuleSizeItem?.filterItem as? SelectableItem.CapsuleSizeFilterItem
            viewModel.savedCapsuleSizeFilter?.let { capsule ->
                viewModel.onCapsuleSizeSelected(capsule)
            }

            val selectedIntensity = sheetData?.intensityFilter
            // Intensity items are matched on intensityLevel, and their filterItem is stored
            // without a cast.
            val selectedIntensityItem =
                viewModel.intensityLevelItems?.find { item ->
                    item.filterItem.intensityLevel == selectedIntensity
                }

            viewModel.savedIntensityLevelFilter = selectedIntensityItem?.filterItem
            viewModel.savedIntensityLevelFilter?.let { intensity ->
                viewModel.onIntensityLevelSelected(intensity)
            }

            val selectedFlavor = sheetData?.flavourProfileFilter
            // Flavour items are matched on flavourProfile. Unlike the other three filters, this
            // one has no tap handler to replay.
            val selectedFlavorItem =
                viewModel.flavourProfileItems?.find { item ->
                    item.filterItem.flavourProfile == selectedFlavor
                }

            // Re-applies the saved flavour profile selection and refreshes the shown list.
            viewModel.savedFlavourProfileFilter = selectedFlavorItem?.filterItem
            viewModel.savedFlavourProfileFilter?.let { flavour ->
                viewModel.flavourProfileItems =
                    viewModel.flavourProfileItems?.map {
                        // The selection flag is rebuilt as !isSelected && matches. For example,
                        // the saved item that is unselected becomes selected, the saved item that
                        // is already selected becomes unselected, and every other item ends up
                        // unselected.
                        FlavourProfileFilterUiItem(
                            it.filterItem,
                            it.title,
                            !it.isSelected && flavour == it.filterItem,
                            true,
                            false,
                        )
                    }

                // Follows the rebuilt list: if the saved flavour's item is not shown selected the
                // filter is cleared, otherwise it becomes the current filter.
                viewModel.flavourProfileFilter =
                    if (viewModel.flavourProfileItems?.none { it.isSelected && it.filterItem == flavour } == true) {
                        null
                    } else {
                        flavour
                    }

                // State is only updated when its current value, cast to FilterContent?, is
                // non-null. The copy swaps in the rebuilt flavour list and recomputes the button
                // flag.
                viewModel.flavourProfileItems?.let { items ->
                    (viewModel.errorMessageState.value as FilterContent?)?.copy(
                        flavourProfileFilterItemsList = items,
                        isApplyFiltersButtonEnabled = viewModel.hasPendingChanges(),
                    )?.let(viewModel::updateState)
                }
            }

            // Built after all replays, so hasPendingChanges reflects the restored selections.
            // checkNotNull throws IllegalStateException if any of the four lists is still null.
            viewModel.updateContent(
                FilterContent(
                    drinkSizeFilterItemsList = checkNotNull(viewModel.drinkSizeItems) { "Expected non-null value" },
                    capsuleSizeFilterItemsList = checkNotNull(viewModel.capsuleSizeItems) { "Expected non-null value" },
                    intensityLevelFilterItemsList = checkNotNull(viewModel.intensityLevelItems) { "Expected non-null value" },
                    flavourProfileFilterItemsList = checkNotNull(viewModel.flavourProfileItems) { "Expected non-null value" },
                    isApplyFiltersButtonEnabled = viewModel.hasPendingChanges(),
                ),
            )

            // Toolbar back navigation is left to the view model instead of being handled in the
            // fragment.
            toolbar.setNavigationOnClickListener {
                viewModel.onToolbarBackPressed()
            }

            applyFiltersButton.setOnClickListener {
                viewModel.onApplyAndSaveFiltersButtonPressed()
            }
        }
    }
}
