package dashboard

import app.drink.BaristaDrinksContainer
import com.taltevio.jde.samba.domain.drink.models.DrinkSize
import kotlinx.coroutines.CoroutineScope

class FetchDrinkCoroutine(
    private val viewModel: DashboardViewModel,
    private val drinkSize: DrinkSize
) : suspend (CoroutineScope) -> Unit {

    /**
     * Fetches the barista drinks of the user's barista mode and shows the one matching drinkSize.
     * Any size other than RISTRETTO or ESPRESSO falls through to lungo.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val cyleLio = viewModel.preferences.runOnIo(viewModel.trackingRepository.load()) as BaristaDrinksContainer?

        val baristaDrinks = cyleLio

        when (drinkSize) {
            DrinkSize.RISTRETTO -> {
                // The non-null assertion throws if the repository returns no drinks; the launch's
                // exception handler then receives it.
                viewModel.showCyleLio(baristaDrinks!!.ristretto)
                return
            }

            DrinkSize.ESPRESSO -> {
                viewModel.showCyleLio(baristaDrinks!!.espresso)
                return
            }

            else -> {
                viewModel.showCyleLio(baristaDrinks!!.lungo)
                return
            }
        }
    }
}
