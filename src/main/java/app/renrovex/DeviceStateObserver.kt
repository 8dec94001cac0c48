/*
 * Feeds device statuses to a warmup-enabled MachineStateCollector, so every IDLE emits the empty
 * event.
 */
package app.renrovex

import com.philips.cl.daconnect.core.device.Device

internal suspend fun deviceStateObserver(
    vm: RenrovexPhaseViewModel,
    device: Device
) {
    vm.deviceStateSource
        .observeStatus(device)
        .collect(MachineStateCollector(vm, true))
}
