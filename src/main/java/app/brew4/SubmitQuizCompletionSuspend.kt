/*
 * Forwards the given session to the repository's brewCoffee and returns whatever that call
 * returns.
 */
package app.brew4

import app.session.ConnectSession

suspend fun RepositoryHolder.submitQuizCompletion(session: ConnectSession) = repository.brewCoffee(session)
