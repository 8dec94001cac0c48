/*
 * Feeds device statuses to a MachineStateCollector without warmup, so IDLE is ignored until
 * initialized.
 */
package app.renrovex

import com.philips.cl.daconnect.core.device.Device

internal suspend fun deviceStateLoader(
    vm: RenrovexPhaseViewModel,
    device: Device
) {
    vm.deviceStateSource
        .observeStatus(device)
        .collect(MachineStateCollector(vm, false))
}
