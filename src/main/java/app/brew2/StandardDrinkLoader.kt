package app.brew2

import app.drink.repository.DrinkRepository

import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import com.taltevio.jde.samba.domain.drink.models.StandardDrink

import app.lifecycle.tagged.CoroutineScopeProvider


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StandardDrinkLoader(
    val state: CoroutineScopeProvider,
    val size: DrinkSize
) : suspend (CoroutineScope) -> StandardDrink {

    override suspend fun invoke(scope: CoroutineScope): StandardDrink {

        // The kind 8 provider holds the drink source, a DeviceCommandHandler, first and the drink
        // catalogue second; the links are loaded on the IO dispatcher.
        val source = state.first as DeviceCommandHandler
        val drinks = withContext(Dispatchers.IO) { (source.target as DrinkRepository).getStandardDrinks() }

        // Any size other than RISTRETTO or ESPRESSO uses the lungo link.
        val listOfDrinksId = when (size) {
            DrinkSize.RISTRETTO -> drinks.ristretto.idLink
            DrinkSize.ESPRESSO -> drinks.espresso.idLink
            else -> {
                drinks.lungo.idLink
            }
        }

        val standardDrink = (state.second as DrinkRepository).getDrinkByIdLink(listOfDrinksId) as StandardDrink

        return standardDrink
    }
}
