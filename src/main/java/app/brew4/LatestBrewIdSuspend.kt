/*
 * Reads the latest brew id from the machine service API of a RepositoryHolder's repository.
 */
package app.brew4

suspend fun RepositoryHolder.getLatestBrewIdFromTheMachine() =
        repository.machineService.api.getLatestBrewIdFromTheMachine()
