package app.services

import analytics.AnalyticsLogger
import app.connection.CoffeeMachineRepository
import app.household.sync.DeleteAccount
import app.profile.HouseholdProfileRepository
import app.session.SessionListener

/**
 * The account's repositories that account settings deletes the account through (the graph's
 * `drinksize.DrinkSizeRepository`, built from the user and machine repositories, the session and
 * the analytics logger).
 */
class DrinkSizeRepository(
    val profileRepository: HouseholdProfileRepository,
    val coffeeMachineRepository: CoffeeMachineRepository,
    val session: SessionListener,
    val analytics: AnalyticsLogger,
) {
    suspend fun deleteAccount() = DeleteAccount(this)()
}
