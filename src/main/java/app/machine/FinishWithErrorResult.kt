/*
 * Navigation event asking the activity to finish with this error.
 */
package app.machine

import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingErrorResult

internal data class FinishWithErrorResult(
    val errorResult: BrewingErrorResult
) : NavigationEvent
