package app.brewing.progress

import com.taltevio.jde.samba.ui.screens.brewingflow.result.BrewingResult

/**
 * An event that navigates to the Brewing Result screen.
 *
 * @param result The result of the brewing process.
 */
data class NavigateToBrewingResult(
    val result: BrewingResult
) : BrewingProgressUiState
