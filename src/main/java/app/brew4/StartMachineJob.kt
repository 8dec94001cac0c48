package app.brew4

class StartMachineJob(
    private val service: IoRunner,
) {

    /**
     * Despite the name, this starts descaling on the machine.
     */
    suspend fun startMachine() {
        service.repository.startDescaling()
    }
}
