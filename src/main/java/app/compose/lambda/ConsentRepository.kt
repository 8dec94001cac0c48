package app.compose.lambda

import app.net.http.NotificationScheduler

/**
 * The account settings' consent action (the graph's `RepositoryAction(menuRepository(), 25)`, over the
 * consent store that `RepositoryOperation(menuRepository(), 21)` is): before the consent page opens,
 * the kept consents are dropped, so the next read fetches what the user chose there.
 */
class ConsentRepository(private val consents: NotificationScheduler) {

    fun syncConfig() {
        consents.store.writer.storeValue(null)
    }
}
