/*
 * Success case of DrinkSaveState, holding the drink name and the result that selects wording.
 */
package app.belvitec

import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResult

data class DrinkSaveSuccess(
    val drinkName: String,
    val result: BelteVoResult
) : DrinkSaveState
