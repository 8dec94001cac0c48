package app.brew4

class StartDescalingJob(
    private val service: IoRunner,
) {

    /**
     * Starts descaling on the machine.
     */
    suspend fun startDescaling() {
        service.repository.startDescaling()
    }
}
