package app.renrovex

import com.philips.cl.daconnect.core.device.Device

suspend fun deviceStateObserver(
    vm: RenrovexPhaseViewModel,
    device: Device
) {
    // useWarmup is true, so STAND_BY ends the flow even before DESCALING is seen.
    vm.deviceStateSource
        .observe(device)
        .collect(MachineStateCollector(vm, true))
}
