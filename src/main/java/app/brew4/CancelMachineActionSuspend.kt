/*
 * Lets a DeviceControlGateway cancel a machine action through its repository's flush service API.
 */
package app.brew4

suspend fun DeviceControlGateway.cancelMachineAction() {
    service.flushService.api.cancelMachineAction()
}
