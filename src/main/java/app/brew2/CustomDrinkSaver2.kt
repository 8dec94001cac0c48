package app.brew2

import collections.ListFactory

import com.taltevio.jde.samba.domain.drink.models.CustomDrink

import drinkmodel.DrinkType

import kotlinx.coroutines.CoroutineScope

class CustomDrinkSaver2(
    val state: CustomDrinkContext,
    val drink: CustomDrink
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {

        val repo = this.state.localDrinks

        // Publishes a CUSTOM type change before saving, so observers are notified even if the save
        // or the sync then fails.
        val updatedCentreDrinks = ListFactory.single(DrinkType.CUSTOM)
        repo.typeTracker.changes.publish(updatedCentreDrinks)

        val localRepo = this.state.localDrinks

        localRepo.save(drink)

        // Sync runs after the local save, so the saved drink is part of it; the drink id is
        // returned.
        this.state.drinkRepository.sync()

        return drink.id
    }
}
