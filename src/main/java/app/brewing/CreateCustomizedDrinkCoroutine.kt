/*
 * Saves the drink just brewed as a named custom drink, then asks the screen to show the
 * customisation result. It reads the drink id, temperature and volume from the view model's args,
 * which ObserveBrewingResultCoroutine sets, so it must run after that; any missing value throws
 * IllegalStateException.
 */
package app.brewing

import app.brew2.CustomDrinkSaver
import com.taltevio.jde.samba.domain.drink.models.CustomizableDrink
import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateCustomizedDrinkCoroutine(
    private val viewModel: BrewingResultViewModel,
    private val drinkName: String,
) {
    suspend fun invoke(scope: CoroutineScope) {
        val drinkIdLink = viewModel.args?.drinkIdLink ?: throw IllegalStateException("Expected non-null value")
        // Throws if the stored drink is not a CustomizableDrink.
        val baseDrink = viewModel.DrinkRepository.getDrinkByIdLink(drinkIdLink) as CustomizableDrink
        val customDrink = baseDrink.withName(drinkName)
        val temperatureDrink = customDrink.withTemperature(
            viewModel.args?.customTemperature ?: throw IllegalStateException("Expected non-null value"),
        )
        // The stored addend is the extra volume on top of the drink's regular capsule volume
        val finalDrink = temperatureDrink.withAddend(
            (viewModel.args?.customVolume ?: throw IllegalStateException("Expected non-null value")) - baseDrink.regularCapsuleVolume,
        )

        // Saving runs on the IO dispatcher, and the event is emitted only after it returns.
        withContext(Dispatchers.IO) { CustomDrinkSaver(viewModel.BelteVoRepository, finalDrink).save() }

        viewModel.emitEvent(
            event = NavigateToCustomizationResult(BelteVoResult.SUCCESSFUL_DRINK_CREATION_AFTER_BREWING, finalDrink.idLink, drinkName),
        )
    }
}
