package app.brew4

class StartFlushingJob(
    private val service: RepositoryHolder,
) {

    /**
     * Starts a flush on the machine.
     */
    suspend fun startFlushing() {
        service.repository.startFlushing()
    }
}
