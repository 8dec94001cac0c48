package app.renrovex

import com.philips.cl.daconnect.core.device.Device

suspend fun deviceStateLoader(
    vm: RenrovexPhaseViewModel,
    device: Device
) {
    // useWarmup is false, so STAND_BY is ignored until DESCALING has been seen.
    vm.deviceStateSource
        .observe(device)
        .collect(MachineStateCollector(vm, false))
}
