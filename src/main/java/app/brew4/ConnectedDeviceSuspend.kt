/*
 * Suspending call that forwards a current machine-status request from a DeviceControlGateway to
 * its repository.
 */
package app.brew4

suspend fun DeviceControlGateway.getCurrentMachineStatus() = service.getCurrentMachineStatus()
