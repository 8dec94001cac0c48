package app.brew4

class StartMachineJob(
    private val service: AppComponent,
) {

    /**
     * Despite the name, this starts descaling on the machine.
     */
    suspend fun startMachine() {
        service.coffeeMachineRepository.startDescaling()
    }
}
