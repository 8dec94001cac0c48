/*
 * Event that opens the result screen; the drink link and name may be null.
 */
package app.beltevo

import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResult

internal data class NavigateToResult(
    val result: BelteVoResult,
    val drinkIdLink: String?,
    val drinkName: String?,
) : BelteVoEvent
