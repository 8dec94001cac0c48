/*
 * Asks the coffee brewer API in an IoRunner's repository for the currently connected machine.
 */
package app.brew4

suspend fun IoRunner.getCurrentlyConnectedMachine() =
        repository.coffeeBrewer.api.getCurrentlyConnectedMachine()
