/*
 * Opens the standard drink that matches the requested size.
 */
package dashboard

import app.drink.repository.DrinkRepository
import com.taltevio.jde.samba.domain.drink.models.DrinkSize

internal suspend fun DashboardViewModel.loadSizedDrinkCoroutine(size: DrinkSize) {
    val drinks = (drinkRepository.target as DrinkRepository).getStandardDrinks()
    // Ristretto and espresso map directly; every other size opens the lungo.
    when (size) {
        DrinkSize.RISTRETTO -> showCyleLio(drinks.ristretto)
        DrinkSize.ESPRESSO -> showCyleLio(drinks.espresso)
        else -> showCyleLio(drinks.lungo)
    }
}
