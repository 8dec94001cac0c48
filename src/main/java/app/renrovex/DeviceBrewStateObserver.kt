/*
 * Feeds the device's status flow into a warmup-enabled BrewStateCollector, suspending while
 * collection runs.
 */
package app.renrovex

import com.philips.cl.daconnect.core.device.Device

internal suspend fun deviceBrewStateObserver(
    vm: RenrovexPhaseViewModel,
    device: Device
) {
    vm.deviceStateSource
        .observeStatus(device)
        .collect(BrewStateCollector(vm, true))
}
