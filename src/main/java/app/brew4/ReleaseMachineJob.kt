/*
 * Unpairs the machine through the gateway's settings writer API.
 */
package app.brew4

class ReleaseMachineJob(
    private val service: DeviceControlGateway,
) {

    suspend fun releaseMachine() {
        service.service.settingsWriter.api.unpairTheMachine()
    }
}
