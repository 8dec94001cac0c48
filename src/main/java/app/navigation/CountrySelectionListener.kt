/*
 * Handles the country selection screen's callbacks, with kind choosing the role. Kind 0 receives
 * screen state. Content rebuilds the cell group, sets whether continue is enabled and checks only
 * the chosen cell, while empty args open an error dialog. Any other kind passes
 * NavigateToLanguageSelectionArgs to popBackStackIfCurrent.
 */
package app.navigation

import app.ui.util.popBackStackIfCurrent
import app.core.Callback
import com.taltevio.jde.samba.ui.components.CountrySelectionCell
import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.countryselection.CountrySelectionFragment
import dialogs.SambaErrorDialogs

class CountrySelectionListener(private val fragment: CountrySelectionFragment, private val kind: Int) :
    Callback {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if kind 0 receives anything but NavigationArgs. Any variant
                // other than the two below ends in NoWhenBranchMatchedException.
                when (val state = o as NavigationArgs) {
                    is CountrySelectionContent -> {
                        val c1 = fragment.binding.countrySelectionGroup
                        // Clearing first means a repeated state emission replaces the cells
                        // instead of stacking duplicates.
                        c1.removeAllViews()
                        state.availableCountries.forEach {
                            val countryCode = it.countryCode
                            // The same listener handles taps on the cell and on its checkbox
                            val onClick = { fragment.onCountryClicked(countryCode) }
                            val cell = CountrySelectionCell(c1.context, null)
                            cell.countryCode = countryCode
                            cell.label = it.countryName
                            cell.setOnCellClickListener(onClick)
                            cell.setOnCheckboxClickListener(onClick)
                            val flagRes = it.flagRes
                            if (flagRes != null) {
                                cell.setFlagIcon(flagRes)
                            }
                            c1.addView(cell)
                        }
                        val o0 = fragment.binding
                        o0.continueButton.isEnabled = state.isContinueEnabled
                        val group = o0.countrySelectionGroup
                        val chosenCountryCode = state.chosenCountryCode
                        // Check states are set after all cells are added and are read back from
                        // the group. filterIsInstance skips any child that is not a cell.
                        val cells = group.cells.filterIsInstance<CountrySelectionCell>()
                        // If one cell's code equals the chosen code, that cell is checked and
                        // every other is cleared. With no chosen code all cells are cleared, so no
                        // stale check survives a new state.
                        if (chosenCountryCode != null) {
                            for (cell in cells) {
                                if (cell.countryCode == chosenCountryCode) {
                                    cell.setCheckboxCheckedState(true)
                                    continue
                                }
                                cell.setCheckboxCheckedState(false)
                            }
                        } else {
                            for (cell in cells) {
                                cell.setCheckboxCheckedState(false)
                            }
                        }
                    }
                    is EmptyNavigationArgs -> {
                        val context = fragment.requireContext()
                        val parentFragmentManager = fragment.parentFragmentManager
                        SambaErrorDialogs.showErrorDialog(context, parentFragmentManager, "errorRequest", 123, 0)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> fragment.popBackStackIfCurrent(NavigateToLanguageSelectionArgs())
        }
    }
}
