package app.brew4

/**
 * Asks the brewer's connection api which machine is currently connected.
 */
suspend fun AppComponent.getCurrentlyConnectedMachine() =
        repository.coffeeBrewer.connectionApi.getCurrentlyConnectedMachine()
