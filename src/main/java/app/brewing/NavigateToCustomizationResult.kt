/*
 * Event asking the screen to show a customisation result for one drink.
 */
package app.brewing

import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResult

data class NavigateToCustomizationResult(
    val result: BelteVoResult,
    val drinkIdLink: String?,
    val drinkName: String?,
) : BrewingEvent
