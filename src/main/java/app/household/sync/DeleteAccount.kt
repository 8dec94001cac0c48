/*
 * Deletes the account in order: emits false on the session's event flow, unpairs the machine,
 * deletes the account remotely, logs completion, then clears the session.
 */
package app.household.sync

import analytics.event.AccountDeleteCompleteEvent
import app.services.DrinkSizeRepository
import app.session.AuthSession

class DeleteAccount(private val services: DrinkSizeRepository) {
    suspend operator fun invoke() {
        val session = services.session as AuthSession

        // Reset the secondary (household member) flag before the account is deleted.
        session.eventFlow.tryEmit(false)

        services.coffeeMachineRepository.settingsWriter.api.unpairTheMachine()
        services.profileRepository.householdApi.api.deleteAccount()
        services.analytics.log(AccountDeleteCompleteEvent())
        // Not reached if any earlier step throws, so the local session survives a failed deletion.
        session.clearSession()
    }
}
