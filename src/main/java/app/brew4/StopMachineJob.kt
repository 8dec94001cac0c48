package app.brew4

class StopMachineJob(
    private val service: RepositoryHolder,
) {

    /**
     * Despite the name, this starts a flush rather than stopping anything.
     */
    suspend fun stopMachine() {
        service.repository.startFlushing()
    }
}
